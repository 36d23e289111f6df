package com.example.main.myapplication9.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;
import com.example.main.myapplication9.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.json.JSONArray;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: starting screens the way the app starts them, and waiting for its work. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /** Static state starts as in a new app process. */
    @Before
    public void clearLoadedQuotes() {
        Quotes.adapter = null;
        Quotes.mJson_Quotes_Array = null;
        SelectionActivity.mJson_Quotes_Array = null;
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Builds the activity that the given one started last, with the Intent it used. */
    static <T extends Activity> T startedBy(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return started;
    }

    /** Runs what the main thread has to do, layout included. */
    static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for work on a background thread (the app's AsyncTasks), running the main thread meanwhile. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            settle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The quotes of an asset file, read here on their own. */
    static List<String> assetQuotes(String name) throws Exception {
        List<String> quotes = new ArrayList<>();
        try (Scanner in = new Scanner(RuntimeEnvironment.getApplication().getAssets().open(name), "UTF-8")) {
            JSONArray array = new JSONArray(in.useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                quotes.add(array.getJSONObject(i).getString("quotes"));
            }
        }
        return quotes;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static MainActivity startMain() {
        MainActivity main = start(MainActivity.class);
        settle();
        return main;
    }

    /** Taps a drawer item of MainActivity. */
    static void tapDrawer(MainActivity main, int itemId) {
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** Buys the categories through the store stand-in, as only a test may, and starts MainActivity again. */
    static MainActivity unlockCategories() {
        BillingClient.buyForTest("unlock.pro");
        tapDrawer(startMain(), R.id.quotes1);
        return startMain();
    }

    /** Opens the quotes of a drawer category (or, with R.id.nav_home, of the home fragment) in Quotes. */
    static Quotes openQuotes(MainActivity main, int itemId) throws Exception {
        if (itemId == R.id.nav_home) {
            main.findViewById(R.id.home_quotes).performClick();
        } else {
            tapDrawer(main, itemId);
        }
        waitFor(() -> Quotes.mJson_Quotes_Array != null);
        return startedBy(main, Quotes.class);
    }

    /** The row of a list that shows this position, scrolled into view. */
    static View row(ListView list, int position) {
        list.setSelection(position);
        settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void clickIn(ViewGroup row, int viewId) {
        row.findViewById(viewId).performClick();
        settle();
    }
}
