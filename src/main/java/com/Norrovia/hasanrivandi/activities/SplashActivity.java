/*
 * Starts the ad library, fetches the category list from a server and passes the parsed list to
 * MainActivity after a two-second pause. With no network, or when the parsed list is null or
 * empty, a warning dialog offers a retry that repeats the request. Back presses are ignored, so
 * the screen is left only by moving on.
 */
package com.Norrovia.hasanrivandi.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.connections.NetworkUtil;
import com.Norrovia.hasanrivandi.connections.OkHttpConnection;
import com.Norrovia.hasanrivandi.dialogs.WarningDialog;
import com.Norrovia.hasanrivandi.entities.Category;
import com.Norrovia.hasanrivandi.utils.DetectSimCart;
import com.Norrovia.hasanrivandi.utils.Utils;
import com.pandora.Pandora;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the end splash that MainActivity shows on exit, along with the middle splash,
        // app list and banner features.
        Pandora.create(SplashActivity.this, "identity")
                .active_end_splash()
                .active_middle_splash()
                .active_app_list()
                .active_banner();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        request_get_categories();

    }

    private void request_get_categories() {
        // isFromIran() picks which pid resource goes into the request URL; with no network
        // connection, the warning dialog is shown instead of sending the request.
        String url = DetectSimCart.getInstance(this).isFromIran()
                ? "http://api1.media-feed.example/api/v1/getTagList.php?pid=" + getResources().getString(R.string.issimiran)
                : "http://api1.media-feed.example/api/v1/getTagList.php?pid=" + getResources().getString(R.string.issimforeign);
        //check connection
        if (NetworkUtil.getInstance(this).haveNetworkConnection())
            new OkHttpConnection().getXmlData(url, result -> start_next_activity(Utils.parse_xml_categories(result)));
        else
            show_warning_dialog();
    }

    private void start_next_activity(ArrayList<Category> result) {
        // A null or empty list means parsing failed or the server returned no categories, so the
        // retry dialog is shown instead.
        if (result == null || result.size() <= 0) {
            show_warning_dialog();
            return;
        }
        // After the delay, finish removes the splash screen, so back from MainActivity does not
        // return to it.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("categories", result);
            startActivity(intent);
            finish();
        }, 2000);

    }

    public void show_warning_dialog() {
        // The callback reruns the whole request, including the network check, each time the user
        // retries.
        WarningDialog dialog = new WarningDialog(this, () -> request_get_categories(), 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * An empty body swallows back presses.
     */
    @Override
    public void onBackPressed() {
    }


}
