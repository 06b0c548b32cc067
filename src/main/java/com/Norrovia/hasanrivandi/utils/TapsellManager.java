/*
 * Keeps one interstitial ad cached through a TapsellPlus instance and shows it on demand. The
 * single instance requests an ad as soon as it is created. showTapsellAd displays the cached ad
 * and reports closing or failure to an IInterstitialListener. Both of those outcomes request a
 * fresh ad, so the next show call has one cached. Every method casts the Context it receives to
 * Activity, so callers must pass an Activity.
 */
package com.Norrovia.hasanrivandi.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Norrovia.hasanrivandi.R;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;

public class TapsellManager {

    private static String TAG = TapsellManager.class.getSimpleName();
    private TapsellPlus mTapsellPlus;
    private static TapsellManager mInstance;
    /**
     * Callbacks read this field when they fire rather than capturing the argument, so a later
     * showTapsellAd call redirects the callbacks of an ad that is still showing to the newer
     * listener.
     */
    private IInterstitialListener mInterstitialListener;

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }

    /**
     * The first Context also starts the first ad request through the constructor, so it must be an
     * Activity when getInstance is first called.
     */
    public static TapsellManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TapsellManager(context);
        }
        return mInstance;
    }

    //it's private for singleton only
    private TapsellManager(final Context context) {
        mTapsellPlus = new TapsellPlus();
        requestAd(context);
    }

    /**
     * Request results are only logged and no readiness flag is kept, so showTapsellAd never checks
     * whether caching succeeded.
     */
    public void requestAd(final Context context) {
        mTapsellPlus.requestInterstitial((Activity) context, context.getResources().getString(R.string.tapsell_interstitial_banner), new AdRequestCallback() {
            @Override
            public void response() {
                //Ad is successfully put in cache and can be shown:)
                Log.e(TAG, "ad is ready to show:)");
            }

            @Override
            public void error(String message) {
                //Error while putting ad in cache:(
                Log.e(TAG, "error of show ad= " + message);
            }
        });
    }

    public void showTapsellAd(final Context context, final IInterstitialListener mInterstitialListener) {
        this.mInterstitialListener = mInterstitialListener;
        mTapsellPlus.showAd((Activity) context, context.getResources().getString(R.string.tapsell_interstitial_banner), new AdShowListener() {
            @Override
            public void onOpened() {
                //ad is shown :)))
                Log.e(TAG, "ad opened:)");

            }

            @Override
            public void onClosed() {
                //ad is closed, notify the listener and cache a new ad
                TapsellManager.this.mInterstitialListener.onAdClosed();
                // Requesting again right after a close refills the cache for the next
                // showTapsellAd call.
                requestAd(context);
                Log.e(TAG, "ad closed:)");
            }

            @Override
            public void onRewarded() {
                //contract is done, rewarded :)))
                Log.e(TAG, "reward:)");
            }

            //notify the listener of the error and cache a new ad
            @Override
            public void onError(String message) {
                // A failed show is reported as "not loaded" and also triggers a new request, so a
                // later attempt can succeed.
                TapsellManager.this.mInterstitialListener.onAdNotLoaded();
                requestAd(context);
                Log.e(TAG, "error:(");
            }
        });
    }
}
