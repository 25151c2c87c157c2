package com.jaldarex.home;

import android.app.Application;
import android.content.Context;

/**
 * The application object; it keeps itself so that the databases and adapters can reach the
 * package name and resources from static code.
 */
public class WorkoutApp extends Application {

    private static WorkoutApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is null until this runs, so getAppContext throws if called earlier.
        instance = this;
    }

    public static WorkoutApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
