package com.pelsarix.rallatro.utils;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The running application, for code that has no Context of its own. The application sets it at
 * start (set).
 */
public final class AppContextHolder {
    private static Application application;

    /** Display rank of an ad (_id to rank) for AdsDisplayLogic's ordering; empty means no ranks. */
    public static final Map<String, Integer> adsRankOrder = new HashMap<>();

    private static Tracker tracker;

    private AppContextHolder() {
    }

    public static void set(Application app) {
        application = app;
        tracker = null;
    }

    public static Application getContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application == null ? null : application.getApplicationContext();
    }

    /** The app's analytics tracker, made on first use; null before the application is set. */
    public static synchronized Tracker getTracker() {
        if (tracker == null && application != null) {
            tracker = GoogleAnalytics.getInstance(application).newTracker("YOUR_TRACKING_ID");
        }
        return tracker;
    }
}
