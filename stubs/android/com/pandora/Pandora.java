package com.pandora;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Pandora ad and app-list service, which can't be reached here: it only logs what
 * it was asked to show.
 */
public class Pandora {
    private static final String TAG = "Pandora";
    private static Pandora instance;

    public static Pandora create(Activity activity, String identity) {
        instance = new Pandora();
        Log.i(TAG, "created for " + identity);
        return instance;
    }

    public static Pandora get() {
        return instance;
    }

    public Pandora active_end_splash() {
        return this;
    }

    public Pandora active_middle_splash() {
        return this;
    }

    public Pandora active_app_list() {
        return this;
    }

    public Pandora active_banner() {
        return this;
    }

    public void displayAppList() {
        Log.i(TAG, "displayAppList");
    }

    public void displayEndSplash() {
        Log.i(TAG, "displayEndSplash");
    }
}
