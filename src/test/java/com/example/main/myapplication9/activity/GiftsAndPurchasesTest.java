/*
 * Follows the gift path. SelectionActivity's gift tile opens GiftsAndOffers, whose offer opens
 * RewardedAds, while MainActivity's fab and drawer show GiftFragment in its frame. A reward is
 * delivered by calling onRewarded with ONE_COIN: each coin adds 10 to the progress bar and 1 to
 * the totalcoins preference, and five coins followed by the ad closing set the categories lock in
 * payment_cat. The pay and stop-ads buttons go through BillingClient, which answers unpaid unless
 * buyForTest has marked that SKU bought, so each purchase test checks the unpaid outcome before
 * the paid one. adsOn and categoriesLock read the two flags the purchases write.
 */
package com.example.main.myapplication9.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.example.main.myapplication9.R;
import com.example.main.myapplication9.fragment.GiftFragment;
import com.google.android.gms.ads.reward.RewardItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gift screen, rewarded ads, and the stop-ads and unlock purchases. */
public class GiftsAndPurchasesTest extends AppTest {

    /**
     * A reward of amount 1 and type coins, in the shape onRewarded receives.
     */
    static final RewardItem ONE_COIN = new RewardItem() {
        @Override
        public String getType() {
            return "coins";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    static RewardedAds openRewardedAds() {
        SelectionActivity selection = start(SelectionActivity.class);
        selection.findViewById(R.id.GiftImage).performClick();
        GiftsAndOffers gifts = startedBy(selection, GiftsAndOffers.class);
        gifts.findViewById(R.id.gift_offer).performClick();
        return startedBy(gifts, RewardedAds.class);
    }

    /** A reward from the ad service, delivered as only a test may, and the animation it starts. */
    static void reward(RewardedAds ads, int expectedProgress) throws Exception {
        ads.onRewarded(ONE_COIN);
        ProgressBar bar = (ProgressBar) ads.findViewById(R.id.progress_limit);
        // The bar moves by animation, so the test polls until it reaches expectedProgress, 10 per
        // coin (for example, 30 after three rewards).
        waitFor(() -> bar.getProgress() == expectedProgress);
        // The short sleep and settle give the work that follows the bar time to finish before
        // assertions read the stripes, the coin text and the message views.
        Thread.sleep(100);
        settle();
    }

    static boolean adsOn() {
        // Defaults to true when the key is absent, so a fresh install counts as ads on; a paid
        // stop.ads sets it false.
        return prefs("payment").getBoolean("check", true);
    }

    static int categoriesLock() {
        // 0 is the locked state; the unlock paths tested below set it to 1.
        return prefs("payment_cat").getInt("check_cat", 0);
    }

    @Test
    public void giftTileAndOfferOpenRewardedAds() {
        assertEquals(View.VISIBLE, openRewardedAds().findViewById(R.id.RewardedAdsButton).getVisibility());
        // The first assertion entered through GiftImage inside openRewardedAds; this part checks
        // that the Gifttext label opens GiftsAndOffers too.
        SelectionActivity selection = start(SelectionActivity.class);
        selection.findViewById(R.id.Gifttext).performClick();
        startedBy(selection, GiftsAndOffers.class);
    }

    @Test
    public void mainFabAndDrawerShowTheGiftScreen() {
        MainActivity main = startMain();
        main.findViewById(R.id.fab).performClick();
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof GiftFragment);
        assertEquals("Gift and Offer", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        // The fab is hidden while the gift screen shows.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fab).getVisibility());

        MainActivity other = startMain();
        tapDrawer(other, R.id.nav_gift);
        assertTrue(other.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof GiftFragment);
    }

    @Test
    public void ownQuotesListFabOpensGifts() {
        OwnQuotesList list = start(OwnQuotesList.class);
        list.findViewById(R.id.fab).performClick();
        startedBy(list, GiftsAndOffers.class);
    }

    @Test
    public void watchingWithNoAdServedAddsNothing() {
        RewardedAds ads = openRewardedAds();
        ads.findViewById(R.id.RewardedAdsButton).performClick();
        // No ad has been served in the test, so neither button adds a coin and the stripes view
        // stays GONE.
        ads.findViewById(R.id.video_ads).performClick();
        settle();
        assertEquals(0, prefs("totalcoins").getInt("addcoins", 0));
        assertEquals(View.GONE, ads.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void rewardAddsACoinAndMovesTheBarAndTheStripes() throws Exception {
        RewardedAds ads = openRewardedAds();
        reward(ads, 10);

        assertEquals("Total Coins: 1", ((TextView) ads.findViewById(R.id.coin_count_text)).getText().toString());
        assertEquals(1, prefs("totalcoins").getInt("addcoins", 0));
        View stripes = ads.findViewById(R.id.btn_start);
        int barWidth = ads.findViewById(R.id.progress_limit).getWidth();
        assertEquals(View.VISIBLE, stripes.getVisibility());
        // Worked example: with a bar 300 pixels wide at progress 10, the stripes get 300 * 2 * 10
        // / 100 = 60 pixels, computed in integers with the product taken before the division.
        assertEquals(barWidth * 2 * 10 / 100, stripes.getLayoutParams().width);
        // MessageText2 stays hidden until the fifth coin.
        assertEquals(View.GONE, ads.findViewById(R.id.MessageText2).getVisibility());
    }

    @Test
    public void fiveCoinsOpenTheCategoriesOnceTheAppStartsAgain() throws Exception {
        RewardedAds ads = openRewardedAds();
        // Five rewards take the bar to 50, the point at which MessageText2 must appear.
        for (int coins = 1; coins <= 5; coins++) {
            reward(ads, coins * 10);
        }
        assertEquals(View.VISIBLE, ads.findViewById(R.id.MessageText2).getVisibility());

        // The lock is checked only after the ad closes, which must toast, start MainActivity and
        // write the value 1.
        ads.onRewardedVideoAdClosed();
        assertEquals("categories unlocked......Please Restart Application", ShadowToast.getTextOfLatestToast());
        startedBy(ads, MainActivity.class);
        assertEquals(1, categoriesLock());
        // A new MainActivity reads the lock, and the quotes2 tile must then open Anniversary
        // Quotes.
        Quotes quotes = openQuotes(startMain(), R.id.quotes2);
        assertEquals("Anniversary Quotes", ((TextView) quotes.findViewById(R.id.header)).getText().toString());
    }

    @Test
    public void payButtonUnlocksOnlyWhenBought() {
        RewardedAds ads = openRewardedAds();
        ads.findViewById(R.id.PayButton).performClick();
        // While the store answers unpaid, neither PayButton nor imageLock unlocks anything, and
        // ads stay on.
        ads.findViewById(R.id.imageLock).performClick();
        assertEquals(0, categoriesLock());
        assertTrue(adsOn());

        // buyForTest makes only the next purchase flow for unlock.pro paid.
        BillingClient.buyForTest("unlock.pro");
        ads.findViewById(R.id.PayButton).performClick();
        assertEquals(1, categoriesLock());
        assertEquals("categories unlocked......Please Restart Application", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerStopAdsStopsThemOnlyWhenBought() {
        MainActivity main = startMain();
        tapDrawer(main, R.id.nav_stopads);
        assertTrue(adsOn());
        // The static MainActivity.check must change together with the payment preference.
        assertTrue(MainActivity.check);

        BillingClient.buyForTest("stop.ads");
        tapDrawer(main, R.id.nav_stopads);
        assertFalse(adsOn());
        assertFalse(MainActivity.check);
        assertEquals("Ads Stop", ShadowToast.getTextOfLatestToast());
        // Buying stop.ads leaves the categories locked.
        assertEquals(0, categoriesLock());
    }

    @Test
    public void quotesStopAdsButtonsStopThemOnlyWhenBoughtAndStartMainAgain() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        quotes.findViewById(R.id.Stop_ads).performClick();
        // Unpaid, neither Stop_ads nor AdsCross1 changes the flag or starts an activity.
        quotes.findViewById(R.id.AdsCross1).performClick();
        assertTrue(adsOn());
        assertNull(shadowOf(quotes).getNextStartedActivity());

        BillingClient.buyForTest("stop.ads");
        quotes.findViewById(R.id.AdsCross1).performClick();
        assertFalse(adsOn());
        Intent restart = shadowOf(quotes).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // After a paid stop, MainActivity must be started with FLAG_ACTIVITY_CLEAR_TASK, so
        // masking the flags must leave exactly that bit.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
