package com.thewordfinder.android.free.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.ScrabbleSolver;

import java.io.IOException;

import app.loading.AdInitListener;
import app.loading.BaseActivity;
import app.loading.FinishRunnable;
import app.loading.ProgressRunnable;

/**
 * Launcher screen: shows progress while the word lists load, then opens the main screen.
 */
public class LoadingActivity extends BaseActivity {

    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        progressBar = findViewById(R.id.progressBar);
        LoadingTask task = new LoadingTask();
        task.activity = this;
        task.execute();
    }

    /**
     * Loads each word list off the main thread, posting the progress after each, initialises the
     * ads, starts MainActivity and posts the finish of the launcher.
     */
    public static class LoadingTask extends AsyncTask<Void, Void, Void> {

        public LoadingActivity activity;

        @Override
        public Void doInBackground(Void... params) {
            String[] dicts = {"wwf", "us"};
            for (int i = 0; i < dicts.length; i++) {
                try {
                    ScrabbleSolver.getInstance().load(activity.getAssets(), dicts[i]);
                } catch (IOException e) {
                    throw new IllegalStateException("Word list " + dicts[i] + " can't be read", e);
                }
                activity.runOnUiThread(new ProgressRunnable(this, (i + 1) * 100 / dicts.length));
            }
            MobileAds.initialize(activity, new AdInitListener(this));
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.runOnUiThread(new FinishRunnable(this));
            return null;
        }
    }
}
