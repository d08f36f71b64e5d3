package com.thewordfinder.android.free;

import android.app.Application;

import settings.AppSession;
import settings.SearchOptions;

/**
 * The application: the context that Prefs reads its preferences from, and the saved search
 * options brought back at start.
 */
public class AppController extends Application {

    public static AppController appContext;

    public final String prefsName = "search_options";

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppSession.instance = new AppSession(this);
        SearchOptions.loadOptions();
    }
}
