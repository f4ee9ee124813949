/*
 * Publishes the process's Application and its application context in two statics at onCreate;
 * until then both are null.
 */
package com.alvaria.infographic.launcher.utils;

import android.app.Application;
import android.content.Context;

/**
 * The launcher's Application. It publishes itself and its context in statics when the process
 * starts, before any activity runs; Prefs.INSTANCE and the loaders read them.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The application context lives as long as the process, so keeping it in a static does not
        // hold on to any activity.
        appContext = getApplicationContext();
    }
}
