/*
 * Application class that installs MultiDex in attachBaseContext, and then in onCreate initializes
 * the TapsellPlus ad SDK with the key from the tapsell_key string resource.
 */
package com.Norrovia.hasanrivandi.activities;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.Norrovia.hasanrivandi.R;

import ir.tapsell.plus.TapsellPlus;

public class Apps extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        TapsellPlus.initialize(this, getResources().getString( R.string.tapsell_key ) );
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext( base );
        MultiDex.install( this );
    }
}
