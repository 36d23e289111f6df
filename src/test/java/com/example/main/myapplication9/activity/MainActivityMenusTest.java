/*
 * Checks MainActivity's menus. The About Us drawer item and options item both put AboutUsFragment
 * in the frame and set the toolbar title. Share and rate build intents around applink. Subscribe
 * opens its link only once the Youtube preference holds 2. The two drawer links open their sites.
 * title reads the toolbar text that the About Us checks compare.
 */
package com.example.main.myapplication9.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.main.myapplication9.R;
import com.example.main.myapplication9.fragment.AboutUsFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's About Us, options menu and drawer links. */
public class MainActivityMenusTest extends AppTest {

    static String title(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void aboutUsShowsFromTheDrawerAndFromTheOptionsMenu() {
        MainActivity main = startMain();
        tapDrawer(main, R.id.nav_about_us);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof AboutUsFragment);
        assertEquals("About Us", title(main));
        // The fab is hidden while About Us shows, as it is on the gift screen.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fab).getVisibility());

        // A second MainActivity is started so the options-menu path begins from a fresh screen,
        // not from the About Us already showing.
        MainActivity other = startMain();
        shadowOf(other).clickMenuItem(R.id.action_About);
        settle();
        assertTrue(other.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof AboutUsFragment);
        assertEquals("About Us", title(other));
    }

    @Test
    public void optionsMenuSharesAndRatesTheApp() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_ShareApp);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text must end with the app link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.applink));

        shadowOf(main).clickMenuItem(R.id.action_Rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(main.applink, rate.getDataString());
    }

    @Test
    public void subscribeOpensTheVideoLinkOnlyWhenEnabled() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_Subscribe);
        // With the preference unset, subscribe starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The value is written before a new MainActivity starts, and the test then expects
        // subscribe on that activity to open the video link.
        prefs("Youtube").edit().putInt("yTube", 2).commit();
        MainActivity enabled = startMain();
        shadowOf(enabled).clickMenuItem(R.id.action_Subscribe);
        assertEquals("https://www.youtube.com/RileyMorgan", shadowOf(enabled).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerLinksOpenTheWebsites() {
        MainActivity main = startMain();
        tapDrawer(main, R.id.nav_link);
        // Each drawer item must start an intent whose data string is its site.
        assertEquals("http://www.quotes-site.example", shadowOf(main).getNextStartedActivity().getDataString());
        tapDrawer(main, R.id.nav_link2);
        assertEquals("http://www.barcode-site.example", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
