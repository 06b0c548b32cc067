/*
 * Shows the categories handed over by the splash screen as a stack of flippable video pages, wires
 * the ad and privacy buttons, and checks the store listing for a newer version when a network
 * connection exists. onCreate binds the views first, then builds the pager from the intent extra.
 * The version check runs in three steps that share versionName and newVersion: it reads the
 * installed version name on the main thread, scrapes the store page in a background task, then
 * compares the two on the main thread. Back must be pressed twice within three seconds to leave.
 */
package com.Norrovia.hasanrivandi.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.adapters.FragmentAdapter;
import com.Norrovia.hasanrivandi.connections.NetworkUtil;
import com.Norrovia.hasanrivandi.dialogs.ForceUpdateDialog;
import com.Norrovia.hasanrivandi.entities.Category;
import com.Norrovia.hasanrivandi.fragments.VideoFragment;
import com.Norrovia.hasanrivandi.utils.Utils;
import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.bartoszlipinski.flippablestackview.StackPageTransformer;
import com.pandora.Banner.ad;
import com.pandora.Pandora;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = MainActivity.class.getSimpleName();

    private FragmentAdapter mPageAdapter;
    private List<Fragment> mViewPagerFragments;

    private ArrayList<Category> categories = new ArrayList<>();
    /**
     * Set to false again three seconds after being set, so only two presses inside that window
     * leave the activity.
     */
    private boolean doubleBackToExitPressedOnce;//when user click back button Once, set variable to true

    @BindView(R.id.rootlayout)
    LinearLayout rootlayout;

    @BindView(R.id.flippable_stack_view)
    FlippableStackView mFlippableStack;

    @BindView(R.id.lAd_main)
    LinearLayout lAd;

    @BindView(R.id.lPrivacy_main)
    LinearLayout lPrivacy;

    @BindView(R.id.pandora_banner)
    ad pandora_container;

    @BindView(R.id.tapsell_Container)
    RelativeLayout tapsell_container;

    /**
     * Holds the store's version text, set in onPostExecute; versionName is read in
     * check_new_version before the fetch starts, so both are ready when they are compared.
     */
    private String newVersion;
    private String versionName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        initialViews();
        try {
            // Offline, the check is skipped entirely; if the version name can't be read, the trace
            // is printed and the activity carries on without a check.
            if (NetworkUtil.getInstance(this).haveNetworkConnection())
                check_new_version();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initialViews() {

        // Binding has to come before any use of lAd, lPrivacy or the stack, which are null until
        // then.
        ButterKnife.bind(this);
        //get categories from splashActivity
        categories = (ArrayList<Category>) getIntent().getSerializableExtra("categories");
        //set viewPager
        initial_viewpager();
        //set on click
        lAd.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);

    }


    private void initial_viewpager() {

        mViewPagerFragments = new ArrayList<>();
        // Categories are added in reverse, so the last one becomes the first page: for A, B, C the
        // pages are C, B, A at indexes 0, 1, 2.
        for (int i = categories.size() - 1; i >= 0; i--) {
            mViewPagerFragments.add(VideoFragment.newInstance(categories.get(i)));
        }
        mPageAdapter = new FragmentAdapter(getSupportFragmentManager(), mViewPagerFragments);
        //check orientation
        boolean isVertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Portrait stacks the pages vertically, and any other orientation stacks them
        // horizontally; the stack is set up before the adapter is attached.
        mFlippableStack.initStack(4, isVertical ? StackPageTransformer.Orientation.VERTICAL : StackPageTransformer.Orientation.HORIZONTAL);
        mFlippableStack.setAdapter(mPageAdapter);

    }

    @Override
    public void onClick(View view) {
        // Only the two bound buttons are handled; clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.lAd_main:
                show_ad_base_click_btn_ad();
                break;
            case R.id.lPrivacy_main:
                Utils.privacyPolicy(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The banner is set up again each time the activity resumes, using both ad containers.
        Utils.setup_banner(this, tapsell_container, pandora_container);
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // A second press inside the three-second window finishes through the superclass and then
        // asks Pandora to show its end splash.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            Pandora.get().displayEndSplash();
            return;
        }
        // A first press only arms the flag, shows a hint and schedules the flag's reset after 3000
        // ms.
        this.doubleBackToExitPressedOnce = true;
        Utils.showSnackBar(this, getResources().getString(R.string.txtTwoStepForExitApp), rootlayout);
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 3000);
    }

    /*********************start_check_version**********************************************************************************/
    private void check_new_version() throws PackageManager.NameNotFoundException, IOException {
        // getPackageInfo throwing NameNotFoundException stops this method before the task starts,
        // and onCreate catches it.
        versionName = getVersionName();
        Log.e(TAG, "versionName: " + versionName);
        // The task runs asynchronously, and its result arrives later in onPostExecute.
        new FetchAppVersionFromGooglePlayStore().execute();
    }


    //get current version_name of app, the one that the store page shows
    private String getVersionName() throws PackageManager.NameNotFoundException {
        // Flags 0 asks for no extra package details; only versionName is used.
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;
    }

    // Compares dotted version names part by part as numbers, a missing part counting as 0, so
    // "1.9" is below "1.10" and "1" equals "1.0". A part that is not a number throws.
    private static int compareVersionNames(String a, String b) {
        String[] aParts = a.split("\\."), bParts = b.split("\\.");
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            // Parts are trimmed before parsing, so " 2" counts as 2.
            int compared = Integer.compare(i < aParts.length ? Integer.parseInt(aParts[i].trim()) : 0,
                    i < bParts.length ? Integer.parseInt(bParts[i].trim()) : 0);
            // The first part that differs decides the result, and later parts are ignored: "2.0.9"
            // is above "1.9.9".
            if (compared != 0) return compared;
        }
        return 0;
    }

    //get new version of app
    private class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread and fetches the English store page with a five-second timeout;
         * it returns null on an IO failure or when no matching text is found.
         */
        @Override
        protected String doInBackground(String... strings) {
            StringBuilder result = null;
            try {
                Log.e(TAG, getPackageName());
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(5000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                if (doc != null) {
                    // Matches elements whose own text, not their children's, contains "Current
                    // Version"; the version is read from their siblings.
                    Elements elements = doc.getElementsContainingOwnText("Current Version");
                    for (Element ele : elements) {
                        if (ele.siblingElements() != null) {
                            Elements sibElements = ele.siblingElements();
                            for (Element sibElem : sibElements) {
                                // Each sibling replaces the previous result, so the returned text
                                // is that of the last sibling of the last matching element.
                                result = new StringBuilder(sibElem.text());
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
            // Null and empty results are both treated as failures in onPostExecute.
            return result == null ? null : result.toString();
        }

        /**
         * Runs on the main thread, so the dialog can be shown here; the catch also covers a
         * failure while building or showing it.
         */
        @Override
        protected void onPostExecute(String aString) {
            try {
                // A store version that is not a dotted number, such as "Varies with device",
                // throws. The catch below logs it and no dialog is shown.
                if (!TextUtils.isEmpty(aString)) {
                    newVersion = aString;
                    Log.e(TAG, "new Version: " + aString);
                    // Only a strictly greater store version shows the dialog. For example,
                    // installed 1.2 and store 1.10 shows it, but 1.10 and 1.10 does not.
                    if (compareVersionNames(versionName, newVersion) < 0) {
                        // The window background is made transparent so that only the dialog's own
                        // layout is drawn.
                        ForceUpdateDialog dialog = new ForceUpdateDialog(MainActivity.this);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }
                } else {
                    Log.e(TAG, "incorrect result for new version");
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }
    /***********************************************************************************************
     * end check  version**************
     */


}
