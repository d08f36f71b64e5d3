/*
 * Checks one word against a dictionary off the main thread and shows the outcome on a
 * CheckWordFragment. doInBackground treats a return of 1 from ScrabbleSolver.check as valid and
 * anything else as invalid. onPostExecute fills the instructions text with the word and shows
 * either the ok icon or the failed icon.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import app.fragments.CheckWordFragment;

import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.ScrabbleSolver;

import java.util.Locale;

public class WordCheckTask extends AsyncTask<Void, Void, Object> {

    public String word;
    public String dictionary;

    public Owner owner;

    public interface Owner {


    }



    public WordCheckTask(Owner owner, String word, String dictionary, Context appContext){

        this.word = word;
        this.dictionary = dictionary;
        this.owner = owner;

    }

    @Override
    public Object doInBackground(Void... params) {

        int ok = ScrabbleSolver.getInstance().check(ScrabbleSolver.getInstance().handle, this.dictionary, word);
        if(ok == 1)
            return true;
        else
            return false;

    }

    @Override
    public void onPostExecute(Object results) {

        // doInBackground returns a Boolean on both branches, so this unboxing cast holds.
        boolean r = (boolean)results;
        // The owner has to be a CheckWordFragment, or this cast fails.
        CheckWordFragment fragment = (CheckWordFragment)owner;
        fragment.instructionsView.setText(String.format(Locale.ENGLISH, fragment.getString(R.string.lbl_tap_word), word));
        ImageView view;
        if(r) {
            fragment.instructionsView.setVisibility(View.VISIBLE);
            fragment.failedIcon.setVisibility(View.GONE);
            view = fragment.okIcon;
        } else {
            fragment.instructionsView.setVisibility(View.VISIBLE);
            fragment.okIcon.setVisibility(View.GONE);
            view = fragment.failedIcon;
        }
        // The matching image is shown and the other hidden, so an earlier word's image goes.
        view.setVisibility(View.VISIBLE);

    }



}
