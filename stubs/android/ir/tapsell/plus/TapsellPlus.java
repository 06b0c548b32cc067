package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the Tapsell Plus ad service, which can't be reached here: it takes any key and zone,
 * and no ad is ever available, so every request, show and banner answers with an error.
 */
public class TapsellPlus {
    private static final String TAG = "TapsellPlus";
    private static final String NO_AD = "no ad is available: this is the stand-in for the ad service";

    public static void initialize(Context context, String key) {
        Log.i(TAG, "initialized with key " + key);
    }

    public void requestInterstitial(Activity activity, String zoneId, AdRequestCallback callback) {
        callback.error(NO_AD);
    }

    public void showAd(Activity activity, String zoneId, AdShowListener listener) {
        listener.onError(NO_AD);
    }

    public static void showBannerAd(Activity activity, ViewGroup container, String zoneId,
                                    TapsellPlusBannerType type, AdRequestCallback callback) {
        callback.error(NO_AD);
    }
}
