/*
 * Base activity that creates one TapsellManager the first time any subclass runs onCreate and
 * keeps it in a static field. It also gives subclasses an ad-button handler that alternates
 * between a Tapsell interstitial and the Pandora app list.
 */
package com.Norrovia.hasanrivandi.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Norrovia.hasanrivandi.utils.TapsellManager;
import com.pandora.Pandora;

public class BaseActivity extends AppCompatActivity {

    public static TapsellManager tapsellManager;
    private static boolean showAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        if (tapsellManager == null){
            tapsellManager = TapsellManager.getInstance( this );
        }
    }


    public void show_ad_base_click_btn_ad(){
        if (showAd){
            tapsellManager.showTapsellAd( this, new TapsellManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdNotLoaded() {

                }
            } );
        } else {
            Pandora.get().displayAppList();
        }
        // showAd is static, so all activities share one alternation. It starts false, so the first
        // press shows the app list, the second shows the interstitial, and so on.
        showAd = !showAd;
    }

}
