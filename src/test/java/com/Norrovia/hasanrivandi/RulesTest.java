/*
 * Checks the pieces the screens depend on. First, Utils turns category and video XML into objects,
 * and null input into empty lists. Next, DetectSimCart answers for different operator codes and
 * SIM states, and the splash request's pid follows that answer. Last, the store version decides
 * whether the update dialog appears, and the update button's intent changes when a store app
 * resolves the market address.
 */
package com.Norrovia.hasanrivandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.Norrovia.hasanrivandi.activities.MainActivity;
import com.Norrovia.hasanrivandi.dialogs.ForceUpdateDialog;
import com.Norrovia.hasanrivandi.entities.Category;
import com.Norrovia.hasanrivandi.entities.Video;
import com.Norrovia.hasanrivandi.utils.DetectSimCart;
import com.Norrovia.hasanrivandi.utils.Utils;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import standin.Start;

/** The rules that the jobs rest on: the feed's XML, the SIM's provider id and the update check. */
public class RulesTest extends AppTest {

    @Test
    public void feedXmlParsesToCategoriesAndVideos() {
        // Each Tag element becomes one Category, in document order, with its id parsed to an int.
        List<Category> categories = Utils.parse_xml_categories("<TagList><Tag><id>4</id><name>News</name>"
                + "<icon>http://a/4.png</icon></Tag><Tag><id>5</id><name>Music</name><icon>http://a/5.png</icon></Tag></TagList>");
        assertEquals(2, categories.size());
        assertEquals(4, categories.get(0).getId());
        assertEquals("News", categories.get(0).getName());
        assertEquals("http://a/5.png", categories.get(1).getIcon());

        // Each child element of Video fills the field of the same name. The nested Tags gives
        // getTags().getID(), and each Link under Links becomes one list entry, in order.
        List<Video> videos = Utils.parse_xml_videos("<VideoList><Video><ID>12</ID><TITLE>T</TITLE><CatName>C</CatName>"
                + "<CatID>3</CatID><Description>D</Description><Thumbnail>th</Thumbnail><VastURL>va</VastURL>"
                + "<VideoLink>vl</VideoLink><FullURL>fu</FullURL><ShareURL>sh</ShareURL><Duration>01:02</Duration>"
                + "<Resolution>720</Resolution><Tags><ID>7</ID></Tags><Links><Link><Url>u1</Url><Format>mp4</Format>"
                + "<Quality>480</Quality></Link><Link><Url>u2</Url><Format>webm</Format><Quality>720</Quality></Link></Links>"
                + "</Video></VideoList>");
        assertEquals(1, videos.size());
        Video video = videos.get(0);
        assertEquals(12, video.getID());
        assertEquals(7, video.getTags().getID());
        assertEquals(3, video.getCatID());
        // Duration and Resolution stay strings, as do the other text fields.
        assertEquals(List.of("T", "C", "D", "th", "va", "vl", "fu", "sh", "01:02", "720"), List.of(video.getTITLE(),
                video.getCatName(), video.getDescription(), video.getThumbnail(), video.getVastURL(), video.getVideoLink(),
                video.getFullURL(), video.getShareURL(), video.getDuration(), video.getResolution()));
        assertEquals(2, video.getLinks().size());
        assertEquals("u2", video.getLinks().get(1).getUrl());
        assertEquals("webm", video.getLinks().get(1).getFormat());
        assertEquals("480", video.getLinks().get(0).getQuality());

        // Null XML yields empty lists, not null and not an exception.
        assertTrue(Utils.parse_xml_categories(null).isEmpty());
        assertTrue(Utils.parse_xml_videos(null).isEmpty());
    }

    @Test
    public void onlyAnIranianOperatorCodeAsksWithTheIranianProviderId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // AppTest cleared the singleton, so this instance is created here. Its answer changes
        // below without a new instance, so isFromIran reads the telephony state on each call.
        DetectSimCart sim = DetectSimCart.getInstance(context);
        assertFalse(sim.isFromIran());
        telephony.setNetworkOperator("31026");
        assertFalse(sim.isFromIran());
        telephony.setNetworkOperator("43235");
        assertTrue(sim.isFromIran());
        // An absent SIM gives false even though the operator code that gave true is still set.
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(sim.isFromIran());
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        // With the SIM ready again and 43235 still set, the splash request carries pid=1001
        // instead of the 1002 seen by default.
        next(splash());
        assertTrue(feedRequest("/getTagList.php").contains("?pid=1001 "));
    }

    @Test
    public void onlyAHigherStoreVersionNameAsksToUpdate() throws Exception {
        // Each round serves a new catalogue and opens a fresh main screen. Versions 1 and 0.9 log
        // the new version but bring no update dialog.
        for (String version : new String[] {"1", "0.9"}) {
            serveStoreVersion(version);
            main();
            // Waiting for the log line makes sure the version check has run before asserting that
            // no dialog came.
            assertTrue(Start.waitFor(() -> logs("MainActivity", "new Version: " + version) > 0, 5000));
            assertFalse(ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog);
        }
        // 1.0.1 does bring the dialog, and its cancel button closes it.
        serveStoreVersion("1.0.1");
        main();
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog, 5000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lCancel_force_update));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateOpensTheStoreAppWhenItResolves() throws Exception {
        // Registers a store activity that resolves the market details intent for this package.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.Norrovia.hasanrivandi")), store);
        serveStoreVersion("2");
        MainActivity main = main();
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog, 5000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lUpdate_force));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // With a store that resolves, the update button starts an intent explicit to that package,
        // carrying the market address rather than app_link.
        assertEquals("com.android.vending", intent.getComponent().getPackageName());
        assertEquals(Uri.parse("market://details?id=com.Norrovia.hasanrivandi"), intent.getData());
    }
}
