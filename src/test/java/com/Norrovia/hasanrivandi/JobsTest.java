/*
 * Drives each user-facing job through AppTest's helpers: the splash screen, the main stack, the
 * paged video list, the video screen, ads, privacy, exit and the update prompt. Each test starts
 * from the sample catalogue unless it first calls serve or serveStoreVersion. Tests assert on
 * views, started Intents, dialogs, log counts and the request lines the feed received.
 */
package com.Norrovia.hasanrivandi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.Norrovia.hasanrivandi.activities.DetailVideo;
import com.Norrovia.hasanrivandi.activities.ListOfVideo;
import com.Norrovia.hasanrivandi.activities.MainActivity;
import com.Norrovia.hasanrivandi.activities.SplashActivity;
import com.Norrovia.hasanrivandi.adapters.FragmentAdapter;
import com.Norrovia.hasanrivandi.customviews.RtlGridLayoutManager;
import com.Norrovia.hasanrivandi.dialogs.ForceUpdateDialog;
import com.Norrovia.hasanrivandi.dialogs.WarningDialog;
import com.Norrovia.hasanrivandi.entities.Video;
import com.bartoszlipinski.flippablestackview.FlippableStackView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Start;

/** One test for each job of the app, and the error paths of the feed. */
public class JobsTest extends AppTest {

    @Test
    public void launchOpensMainScreenWithTheFeedsCategories() throws Exception {
        SplashActivity splash = splash();
        // Back on the splash screen does not finish it; the screen finishes only once it has
        // started the main screen, as checked below.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // The ad SDK's initialization log appears exactly once during splash setup.
        assertEquals(1, logs("TapsellPlus", "initialized with key tapsell-app-key"));
        MainActivity main = (MainActivity) next(splash);
        // The trailing space ends the request target in the request line, so pid=1002 is the
        // query's only parameter.
        assertTrue(feedRequest("/getTagList.php").contains("?pid=1002 "));
        assertTrue(splash.isFinishing());
        // Start.texts gathers the screen's visible texts; all three category names must be among
        // them.
        assertTrue(Start.texts(main).containsAll(List.of("Nature", "Cooking", "Travel")));
    }

    @Test
    public void splashWithoutNetworkWarnsUntilRetryBringsCategories() throws Exception {
        Start.wifi(false);
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WarningDialog);
        // This no-network warning cannot be cancelled, so its retry button is the way forward.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.findViewById(R.id.lRetry));
        // A retry while still offline shows a new warning instead of reusing the old one, and no
        // activity starts within 3 seconds.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(Start.next(splash, 3000));
        Start.wifi(true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lRetry));
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void splashWarnsWhenTheFeedHasNoCategory() throws Exception {
        // A catalogue with no Tag element gives an empty category list, which must bring a warning
        // and keep the splash screen open.
        serve(catalogue("<Catalogue/>"));
        SplashActivity splash = splash();
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog, 5000));
        assertNull(Start.next(splash, 3000));
    }

    @Test
    public void mainScreenStacksOnePagePerCategoryFirstOnTopVertically() throws Exception {
        MainActivity main = main();
        FlippableStackView stack = main.findViewById(R.id.flippable_stack_view);
        assertEquals(3, stack.getAdapter().getCount());
        // With three pages, FlippableStackView.setAdapter makes index 2, the last page, current
        // and so on top.
        assertEquals(2, stack.getCurrentItem());
        View top = topPage(main);
        assertEquals("Nature", ((TextView) top.findViewById(R.id.txt_title)).getText().toString());
        assertNotNull(((android.widget.ImageView) top.findViewById(R.id.image_category)).getDrawable());
        // Vertical stacking sets the lower page's translationY to minus the shift: depth 1 on a
        // 1000-pixel page gives 1000 × 0.08 = 80, so -80.
        assertTrue(pageUnderTheTop(stack).getTranslationY() < 0);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeStacksHorizontally() throws Exception {
        FlippableStackView stack = main().findViewById(R.id.flippable_stack_view);
        View under = pageUnderTheTop(stack);
        // In landscape the shift goes sideways, so translationY stays 0. translationX is width ×
        // depth minus the shift, e.g. 1000 − 80 = 920, which is less than the width.
        assertEquals(0f, under.getTranslationY(), 0f);
        assertTrue(under.getTranslationX() < under.getWidth());
    }

    private static View pageUnderTheTop(FlippableStackView stack) {
        // The page one index below the current item is the first one stacked under the top.
        return ((FragmentAdapter) stack.getAdapter()).getItem(stack.getCurrentItem() - 1).getView();
    }

    @Test
    public void aCategoryOpensItsGridOfTheFirst20Videos() throws Exception {
        ListOfVideo list = list(main());
        assertEquals("Nature", ((TextView) list.findViewById(R.id.title_toolbar_videos)).getText().toString());
        // The video request carries the same pid and the tapped category's tid 1, again ending at
        // the space.
        assertTrue(feedRequest("/getVideosByTag.php").contains("?pid=1002&tid=1 "));
        RecyclerView recycler = list.findViewById(R.id.Videos_recycler);
        // The first page of results holds 20 videos, and the progress view is gone once they show,
        // in a two-column grid.
        assertEquals(20, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.avd_progress).getVisibility());
        assertEquals(2, ((RtlGridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertTrue(Start.texts(list).containsAll(List.of("Nature 1", "01:07", "Nature 2")));
    }

    @Test
    public void scrollingToTheLastCardAddsTheNext20ThenTheRestThenStops() throws Exception {
        RecyclerView recycler = list(main()).findViewById(R.id.Videos_recycler);
        // Each scroll to the bottom asks for one more page: 20 grows to 40, then the remaining 5
        // bring it to 45. A third scroll leaves 45 because no more videos come.
        for (int expected : new int[] {40, 45, 45}) {
            recycler.scrollBy(0, 100000);
            shadowOf(getMainLooper()).idle();
            assertEquals(expected, recycler.getAdapter().getItemCount());
        }
    }

    @Test
    public void listWithoutNetworkWarnsAndRetriesWithoutLooping() throws Exception {
        MainActivity main = main();
        Start.wifi(false);
        ListOfVideo list = list(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unlike the splash warning, this one is cancelable. Cancelling it leaves the list's own
        // retry button visible with the progress view hidden.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.cancel();
        shadowOf(getMainLooper()).idle();
        View retry = list.findViewById(R.id.lRetry_all_videos);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.avd_progress).getVisibility());
        // A retry while offline keeps that state and shows no new dialog, because the latest
        // dialog is still the first one, so retries do not pile up dialogs.
        click(retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.avd_progress).getVisibility());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        Start.wifi(true);
        click(retry);
        RecyclerView recycler = list.findViewById(R.id.Videos_recycler);
        // Once Wi-Fi is back, the same button loads the first 20 videos.
        assertTrue(Start.waitFor(() -> recycler.getAdapter() != null, 5000));
        assertEquals(20, recycler.getAdapter().getItemCount());
    }

    @Test
    public void listWarnsWhenTheCategoryHasNoVideoAndRetryAsksAgain() throws Exception {
        // One category, id 9, for which the feed returns no videos.
        serve(catalogue("<Catalogue><Tag><id>9</id><name>Empty</name><icon>http://media-feed.example/i.png</icon></Tag></Catalogue>"));
        ListOfVideo list = list(main());
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.lRetry));
        // Retry from the warning sends a fresh request for tid 9. A new dialog then replaces the
        // old one, while the list screen stays open.
        assertTrue(feedRequest("/getVideosByTag.php").contains("&tid=9 "));
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() != dialog, 5000));
        assertFalse(list.isFinishing());
    }

    @Test
    public void tappingACardOpensTheVideoScreenWithThatVideo() throws Exception {
        ListOfVideo list = list(main());
        RecyclerView recycler = list.findViewById(R.id.Videos_recycler);
        // Position 1 is the second card, so the video screen's Intent holds the video titled
        // Nature 2.
        click(recycler.findViewHolderForAdapterPosition(1).itemView);
        DetailVideo detail = (DetailVideo) next(list);
        assertEquals("Nature 2", ((Video) detail.getIntent().getSerializableExtra("video")).getTITLE());
    }

    @Test
    public void videoScreenShowsPlaysSharesAndResizes() throws Exception {
        ListOfVideo list = list(main());
        click(((RecyclerView) list.findViewById(R.id.Videos_recycler)).findViewHolderForAdapterPosition(0).itemView);
        DetailVideo detail = (DetailVideo) next(list);
        assertTrue(Start.texts(detail).containsAll(List.of("Nature 1", "The first nature video.", "01:07")));
        WebView webView = detail.findViewById(R.id.webView);
        // The WebView loads the first video's link, and JavaScript is on.
        assertEquals("http://media-feed.example/v/101.mp4", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        click(detail.findViewById(R.id.lShare));
        // Share starts a chooser that wraps the ACTION_SEND intent. Its text holds the title and
        // the share address, which DetailVideo joins with a newline.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Nature 1") && text.contains("http://media-feed.example/s/101"));

        click(detail.findViewById(R.id.lAd_details));
        // The ad button on this screen shows the app list once, counted through its log line.
        assertEquals(1, logs("Pandora", "displayAppList"));

        // Resize hides both views on the first tap and shows them again on the second.
        click(detail.findViewById(R.id.lResize));
        assertEquals(View.GONE, detail.findViewById(R.id.iconsLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.scroll_view).getVisibility());
        click(detail.findViewById(R.id.lResize));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iconsLayout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scroll_view).getVisibility());
    }

    @Test
    public void adButtonAlternatesAppListAndInterstitialAcrossScreens() throws Exception {
        MainActivity main = main();
        // The ad button alternates across screens. The main screen's tap shows the app list. The
        // list screen's first tap goes through TapsellManager, which logs one error and adds no
        // app list. Its second tap shows the app list again, making two.
        click(main.findViewById(R.id.lAd_main));
        assertEquals(1, logs("Pandora", "displayAppList"));
        ListOfVideo list = list(main);
        click(list.findViewById(R.id.lAd_videos));
        assertEquals(1, logs("TapsellManager", "error:("));
        assertEquals(1, logs("Pandora", "displayAppList"));
        click(list.findViewById(R.id.lAd_videos));
        assertEquals(2, logs("Pandora", "displayAppList"));
    }

    @Test
    public void failedTapsellBannerGivesWayToPandorasOnEveryResume() throws Exception {
        MainActivity main = main();
        ListOfVideo list = list(main);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // On both screens the failed banner's container is hidden and the other banner is shown.
        // Forcing the container visible, then pausing and resuming, hides it again, so every
        // resume applies the failure anew.
        for (android.app.Activity screen : List.of(main, list)) {
            View tapsell = screen.findViewById(R.id.tapsell_Container);
            assertEquals(View.GONE, tapsell.getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.pandora_banner).getVisibility());
            tapsell.setVisibility(View.VISIBLE);
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnResume(screen);
            assertEquals(View.GONE, tapsell.getVisibility());
        }
    }

    @Test
    public void privacyOpensThePolicyInABrowser() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.lPrivacy_main));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Privacy starts a VIEW intent on the privacy_link string.
        assertEquals(Uri.parse(main.getString(R.string.privacy_link)), intent.getData());
    }

    @Test
    public void backTwiceWithin3SecondsExitsAndLaterStartsOver() throws Exception {
        MainActivity main = main();
        // The first back shows the two-step exit text and keeps the screen. After 3001 ms that
        // window has passed, so the next back only warns again. A back right after it finishes the
        // activity and logs displayEndSplash once.
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(Start.texts(main).contains(main.getString(R.string.txtTwoStepForExitApp)));
        assertFalse(main.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3001));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(0, logs("Pandora", "displayEndSplash"));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(1, logs("Pandora", "displayEndSplash"));
    }

    @Test
    public void aHigherStoreVersionAsksToUpdateAndOpensTheStorePage() throws Exception {
        serveStoreVersion("1.1");
        MainActivity main = main();
        // A store version of 1.1, above the catalogue's 1.0, brings an update dialog that cannot
        // be cancelled.
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // The update button dismisses the dialog and views app_link followed by the package name.
        click(dialog.findViewById(R.id.lUpdate_force));
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(main.getString(R.string.app_link) + "com.Norrovia.hasanrivandi"), intent.getData());
    }

    @Test
    public void backOnTheListReturnsToTheMainScreen() throws Exception {
        ListOfVideo list = list(main());
        // The list's back button finishes it, which leaves the main screen beneath.
        click(list.findViewById(R.id.lBack_videos));
        assertTrue(list.isFinishing());
    }
}
