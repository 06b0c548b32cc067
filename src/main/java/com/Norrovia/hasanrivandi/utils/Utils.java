/*
 * Static helpers used by the screens. The two parsers run the video API's XML through SAX handlers
 * to produce Category and Video lists. The URL constants build that API's requests. The remaining
 * helpers open the privacy page or the store rating page, show a banner with a fallback ad view,
 * and show a snackbar with a custom layout. The parsers catch every exception and return the list
 * they currently hold, which is empty when parsing itself fails.
 */
package com.Norrovia.hasanrivandi.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.entities.Category;
import com.Norrovia.hasanrivandi.entities.Link;
import com.Norrovia.hasanrivandi.entities.Video;
import com.Norrovia.hasanrivandi.xmlhandler.Categoryhandler;
import com.Norrovia.hasanrivandi.xmlhandler.VideoHandler;
import com.google.android.material.snackbar.Snackbar;
import com.pandora.Banner.ad;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Utils {
    private static String TAG = Utils.class.getSimpleName();

    // Url Configuration for videopool
    // Example 1: http://api1.videopool.ir/api/v1/getVideosByTag.php?pid=[your_provider_id]

    public static final String key_categories = "categories";
    /**
     * Holds the same string as key_category, so the two constants name one key wherever they are
     * used.
     */
    public static final String key_click_category = "category";

    public static final String key_category = "category";
    public static final String key_click_video = "video";


    /**
     * A video request is built as base_get_videos_url + provider id + base_get_videos_url_2 + tag
     * id. For example, provider 5 and tag 12 give base_get_videos_url + "5&tid=12".
     */
    public static final String base_cat_url = "http://api1.videopool.ir/api/v1/getTagList.php?pid=";
    public static final String base_get_videos_url = "http://api1.videopool.ir/api/v1/getVideosByTag.php?pid=";
    public static final String base_get_videos_url_2 ="&tid=";



    /**
     * Runs the response through Categoryhandler and returns its list. On any error it returns the
     * empty list created here, because the handler's list is assigned only after parse() returns.
     */
    public static ArrayList<Category> parse_xml_categories(String mResponse) {
        ArrayList<Category> categories = new ArrayList<>();
        Categoryhandler myXMLHandler;

        Log.w(TAG, "Result Xml Categories= " + mResponse);
        try {
            /* Get a SAXParser from the SAXPArserFactory. */
            Log.w(TAG, "Parsing xml categories Start!");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Namespace awareness makes the reader report element local names. The handlers match
            // start tags on localName, which a reader without namespace support may leave empty.
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();
            /* Get the XMLReader of the SAXParser we created. */
            XMLReader xr = sp.getXMLReader();
            /* Create a new ContentHandler and apply it to the XML-Reader*/
            myXMLHandler = new Categoryhandler();
            xr.setContentHandler(myXMLHandler);
            InputSource is = new InputSource();
            // The response string is fed in as characters, so no byte-encoding detection takes
            // place. A null response fails here, is caught, and yields an empty list.
            is.setCharacterStream(new StringReader(mResponse));
            /* Parse the xml-data from the response string. */
            xr.parse(is);
            /* Parsing has finished. */

            categories = myXMLHandler.getCategoryList();

            // The summary built in this loop is only written to the log and has no effect on the
            // returned list.
            String  r = "";

            for (int i=0;i<categories.size();i++){
                Category c = categories.get(i);
                r = r + "Category "+(i+1)+"Detail-----&gt;" + "\n";
                r += c.getId() + "\n";
                r += c.getName() + "\n";
                r += c.getIcon() + "\n";
            }

            Log.w("Data", r);
            Log.w("ParsingXmlpopulating", " categories size= "+categories.size() + " ,Done");



        } catch (Exception e) {
            /* Log any error. */
            Log.w("AndroidParseXMLActivity", e);
        }
        return categories;
    }


    /**
     * Same parse flow as parse_xml_categories, but with VideoHandler. The handler's list is taken
     * only after parse() completes, so a parse error returns an empty list.
     */
    public static ArrayList<Video> parse_xml_videos(String mResponse) {
        ArrayList<Video> videos = new ArrayList<>();
        VideoHandler myXMLHandler;
        try {
				/* Get a SAXParser from the SAXPArserFactory. */
            Log.w("AndroidParseXMLActivity", "Start");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();

				/* Get the XMLReader of the SAXParser we created. */
            XMLReader xr = sp.getXMLReader();
				/* Create a new ContentHandler and apply it to the XML-Reader*/
            myXMLHandler = new VideoHandler();
            xr.setContentHandler(myXMLHandler);


            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(mResponse));
				/* Parse the xml-data from the response string. */
            xr.parse(is);
				/* Parsing has finished. */
            Log.w("response", mResponse);

            // If the logging loop below throws after this point, the catch still returns this
            // fully parsed list.
            videos = myXMLHandler.getVideoList();

            String r = "";
            for (int i = 0; i < videos.size(); i++) {

                Video v = videos.get(i);

                r = r + "Category " + (i + 1) + "Detail-----&gt;" + "\n";
                r += v.getID() + "\n";
                r += v.getTITLE() + "\n";
                r += v.getCatName() + "\n";
                r += v.getCatID() + "\n";
                r += v.getDescription() + "\n";
                r += v.getThumbnail() + "\n";
                r += v.getVastURL() + "\n";
                r += v.getVideoLink() + "\n";
                r += v.getFullURL() + "\n";
                r += v.getShareURL() + "\n";
                r += v.getDuration() + "\n";
                r += v.getResolution() + "\n";
                r += v.getTags().getID() + "\n";

                ArrayList<Link> links = v.getLinks();
                for (int j = 0; j < links.size(); j++) {
                    Link l = links.get(j);
                    String link = l.getUrl() + "\n" + l.getFormat() + "\n" + l.getQuality() + "\n";
                    r = r + link + "\n";
                }
                r += v.getLinks().size() + "\n";
            }
            Log.w("Data", r);
            Log.w("videosize ", videos.size() + "");
            Log.w("ParsingXmlpopulating", "Done");
        } catch (Exception e) {
				/* Log any error. */
            Log.w("AndroidParseXMLActivity", e);
        }
        return videos;
    }


    /**
     * Opens the privacy_link resource in whatever app handles ACTION_VIEW for it. A failure such
     * as no matching app is caught and only printed.
     */
    public static void privacyPolicy(Context context) {
        try {

            String privacyLink = context.getString(R.string.privacy_link);

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(privacyLink));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Requests a 320x50 banner into tapsell_container. On success the Tapsell container is shown
     * and the pandora view hidden; on error it is the other way round, so exactly one of the two
     * is visible once the callback fires. The context is cast to Activity.
     */
    public static void setup_banner(final Context context, final RelativeLayout tapsell_container, final ad
            pandora_container) {
        //// tapsell banner setup
        TapsellPlus.showBannerAd((Activity) context, tapsell_container, context.getResources().getString(R.string.tapsell_standard_banner), TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {
            @Override
            public void response() {
                // tapsell banner is showing, hide pandora
                tapsell_container.setVisibility(View.VISIBLE);
                pandora_container.setVisibility(View.GONE);
                Log.e(TAG, "is Showing! tapsell");
            }

            @Override
            public void error(String message) {
                // There is a problem and banner doesn't show, fall back to pandora
                tapsell_container.setVisibility(View.GONE);
                pandora_container.setVisibility(View.VISIBLE);
                Log.e(TAG, "didn't Show! is showing pandora" + message);
            }
        });

    }


    /**
     * Looks for an activity that handles the market URI for this package and belongs to
     * com.android.vending. If found, it launches that component explicitly. Otherwise it opens
     * app_link followed by the package name, so package "a.b" gives app_link + "a.b".
     */
    public static void openAppRating(Context context) {
        String appId = context.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(rateIntent, 0);
        boolean marketFound = false;

        for (ResolveInfo resolvedActivity : resolvedActivities) {
            if (resolvedActivity.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activity = resolvedActivity.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // NEW_TASK lets the store open from a non-Activity Context. RESET_TASK_IF_NEEDED
                // and CLEAR_TOP bring an existing store task to this page instead of stacking
                // screens on it.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rateIntent.setComponent(name);
                context.startActivity(rateIntent);
                marketFound = true;
                // Stops at the first matching store activity so only one launch happens.
                break;
            }
        }

        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.app_link) + appId));
            context.startActivity(webIntent);
        }
    }

    public static void showSnackBar(Context context,String msg, final View view){
        // The snackbar is created with empty text because the custom view added below carries the
        // message.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackBarLayout  = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textViewOrigin = snackBarLayout.findViewById(R.id.snackbar_text);
        // The built-in text view is made invisible rather than removed, so the layout keeps its
        // structure while the custom view shows the text.
        textViewOrigin.setVisibility(View.INVISIBLE);
        // Inflating with a null root means layout params declared on the XML root are not applied.
        View snackView = LayoutInflater.from(context).inflate(R.layout.layout_snack_bar, null, false);
        TextView textView = snackView.findViewById(R.id.txtCustomToast);
        // Concatenating with "" turns a null msg into the text "null" instead of throwing.
        textView.setText(""+msg);
        snackBarLayout.setPadding(0,0,0,0);
        // Index 0 places the custom view first among the layout's children, and the zero padding
        // lets it span the whole bar.
        snackBarLayout.addView(snackView,0);
        snackbar.show();
    }



}
