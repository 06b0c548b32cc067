/*
 * Base for the app's Robolectric tests. Before each test it clears the app's static singletons and
 * ad flags, turns Wi-Fi on and starts a FeedServer over the sample catalogue; after each test it
 * closes that server. Subclasses drive the app through helpers that build the splash screen,
 * follow the next started activity with a 5-second limit, click a view and then drain the main
 * looper. Other helpers read back the requests the feed received and count matching log lines.
 */
package com.Norrovia.hasanrivandi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Norrovia.hasanrivandi.activities.BaseActivity;
import com.Norrovia.hasanrivandi.activities.ListOfVideo;
import com.Norrovia.hasanrivandi.activities.MainActivity;
import com.Norrovia.hasanrivandi.activities.SplashActivity;
import com.Norrovia.hasanrivandi.adapters.FragmentAdapter;
import com.Norrovia.hasanrivandi.connections.NetworkUtil;
import com.Norrovia.hasanrivandi.utils.DetectSimCart;
import com.Norrovia.hasanrivandi.utils.TapsellManager;
import com.bartoszlipinski.flippablestackview.FlippableStackView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import standin.FeedServer;
import standin.Start;

/** Runs the app on Robolectric against the stand-in feed server, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final File CATALOGUE = new File("stubs/host/catalogue.xml");
    protected FeedServer server;

    @Before
    public void startHost() throws Exception {
        // The app's singletons outlive a test in Robolectric's sandbox: each test starts as a new process.
        ReflectionHelpers.setStaticField(NetworkUtil.class, "ourInstance", null);
        ReflectionHelpers.setStaticField(DetectSimCart.class, "ourInstance", null);
        ReflectionHelpers.setStaticField(TapsellManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(BaseActivity.class, "tapsellManager", null);
        // showAd is reset to false so every test starts the ad state from the same value.
        ReflectionHelpers.setStaticField(BaseActivity.class, "showAd", false);
        // Tests that need no network call Start.wifi(false) after this setup.
        Start.wifi(true);
        serve(CATALOGUE);
    }

    @After
    public void stopHost() throws Exception {
        server.close();
    }

    /** Serves the sample catalogue with the store's version for the app changed to the given one. */
    protected void serveStoreVersion(String version) throws Exception {
        // Every occurrence of version="1.0"/> in the catalogue text takes the given version. For
        // example, "1.1" yields version="1.1"/>. A catalogue without that text is served
        // unchanged.
        serve(catalogue(Files.readString(CATALOGUE.toPath()).replace("version=\"1.0\"/>", "version=\"" + version + "\"/>")));
    }

    protected static File catalogue(String xml) throws Exception {
        File file = File.createTempFile("catalogue", ".xml");
        // deleteOnExit removes the file when the JVM ends, not when the test does.
        file.deleteOnExit();
        Files.writeString(file.toPath(), xml);
        return file;
    }

    protected void serve(File catalogue) throws Exception {
        // Closing the running server first lets a test call serve again to swap catalogues. server
        // is null only before the first serve of each test instance.
        if (server != null) {
            server.close();
        }
        server = new FeedServer(catalogue);
    }

    protected static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    protected static MainActivity main() throws Exception {
        return (MainActivity) next(splash());
    }

    /** The list screen of the category on top of the stack, once its videos or a warning show. */
    protected static ListOfVideo list(MainActivity main) throws Exception {
        click(topPage(main));
        ListOfVideo list = (ListOfVideo) next(main);
        RecyclerView recycler = list.findViewById(R.id.Videos_recycler);
        // The list either gets an adapter once its videos arrive or shows a dialog on failure.
        // Waiting for either keeps callers from asserting before the background request ends.
        Start.waitFor(() -> recycler.getAdapter() != null || ShadowDialog.getLatestDialog() != null, 5000);
        return list;
    }

    protected static View topPage(MainActivity main) {
        FlippableStackView stack = main.findViewById(R.id.flippable_stack_view);
        // setAdapter in the stack puts the current item on its top page, so this returns that
        // page's fragment root view.
        return ((FragmentAdapter) stack.getAdapter()).getItem(stack.getCurrentItem()).getView();
    }

    protected static Activity next(Activity from) throws Exception {
        Activity next = Start.next(from, 5000);
        assertNotNull(from.getClass().getSimpleName() + " started no activity", next);
        return next;
    }

    protected static void click(View view) {
        view.performClick();
        // idle runs everything the click posted to the main looper before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** The next request line that reached the feed and holds the given text. */
    protected String feedRequest(String text) throws InterruptedException {
        String line;
        do {
            // Lines that don't contain the text are taken and dropped, so a later call cannot see
            // them.
            line = server.takeFeedRequest();
        } while (!line.contains(text));
        return line;
    }

    protected static int logs(String tag, String message) {
        // Counts lines under the tag whose message contains the text; an exact match is not
        // required.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(message)).count();
    }
}
