/*
 * Screen where the user earns coins by watching rewarded video ads or unlocks content through
 * in-app purchases. onCreate restores the coin total from the "totalcoins" preferences, maps it to
 * a progress value, preloads a rewarded ad and connects the billing client. When an ad pays out,
 * onRewarded hands the amount to addCoins, which updates the count, saves it and restarts the
 * striped progress animation. A successful, already-owned or consumed purchase writes check_cat =
 * 1 to the "payment_cat" preferences. Once the count reaches five, closing an ad or pressing back
 * opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of just finishing.
 */
package com.example.main.myapplication9.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.main.myapplication9.R;
import com.example.main.myapplication9.progressbaranimation.StripedProcessButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

public class RewardedAds extends AppCompatActivity implements RewardedVideoAdListener {
    private static final String TAG = "";
    /**
     * Single ad instance obtained in onCreate; this activity stays its listener until onDestroy
     * clears it.
     */
    private RewardedVideoAd rewardedVideoAd;
    private TextView messageText, messageText2;
    private TextView coinCountText;

    Button showAdsButton;
    SharedPreferences totalCoinsSharedPreferences;
    /**
     * Running coin total, read from "addcoins" on start and written back by addCoins; five or more
     * is treated as unlocked by the close and back handlers.
     */
    int coinCount = 0;
    /**
     * Progress value derived from coinCount at ten units per coin for counts 1 to 5; for any other
     * count it keeps its previous value, which is 0 on a fresh activity.
     */
    int coinProgress = 0;
    int lock = 0;
    ProgressBar progressBar = null;
    Button payButton;
    private BillingClient mBillingClient;
    SharedPreferences sharedPreferencesCategory;
    /**
     * Tick counter for the startanimation loop, counting up to 50; it is written by the worker
     * thread and read by the runnables posted to the UI thread.
     */
    private int progressStatus2 = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    StripedProcessButton stripedButton;
    Toolbar toolbar;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Progress value read back from the bar, used to size the stripe.
     */
    private int progressStatus;
    /**
     * Bar width in pixels, read only after layout, and the stripe width computed from it.
     */
    float imageProgressWidth = 0;
    float animationWidth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewarded_ads);
        toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.text_color));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        showAdsButton = findViewById(R.id.RewardedAdsButton);
        payButton = findViewById(R.id.PayButton);
        coinCountText = findViewById(R.id.coin_count_text);
        progressBar = findViewById(R.id.progress_limit);
        messageText = findViewById(R.id.MessageText);
        messageText2 = findViewById(R.id.MessageText2);

        stripedButton = findViewById(R.id.btn_start);
        messageText.setText(getString(R.string.rewarded_text) + " " + Html.fromHtml(getResources().getString(R.string.rewarded_text1)));
        coinCountText.setVisibility(View.GONE);

        // Mode 0 is Context.MODE_PRIVATE.
        totalCoinsSharedPreferences = getSharedPreferences("totalcoins", 0);
        coinCount = totalCoinsSharedPreferences.getInt("addcoins", 0);
        Log.e("Sam Lee", "Total Coin:=" + coinCount);

        sharedPreferencesCategory = getSharedPreferences("payment_cat", 0);
        // The current lock value (0) is passed as the default, so a missing key leaves it at 0.
        lock = sharedPreferencesCategory.getInt("check_cat", lock);


        // maps the total coins to the progress bar position
        if (coinCount == 1) {
            // Example: 3 stored coins give coinProgress 30; a count of 0 or above 5 leaves it at 0
            // here.
            coinProgress = 10;
        } else if (coinCount == 2) {
            coinProgress = 20;
        } else if (coinCount == 3) {
            coinProgress = 30;
        } else if (coinCount == 4) {
            coinProgress = 40;
        } else if (coinCount == 5) {
            coinProgress = 50;
        }

        // Load the reward video.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before the first load so the load and reward callbacks reach
        // this activity.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        // Preloads so an ad may already be ready when the user first taps a show control.
        loadRewardedVideoAd();


        // Set the text view text.
        coinCountText.setText("Total Coins: " + coinCount);

        // Sets the raw count for now; the animation later sets the bar to coinProgress once its
        // loop reaches 50.
        progressBar.setProgress(coinCount);
        // With no coins the stripe stays hidden and no animation thread is started.
        if (coinCount == 0) {
            stripedButton.setVisibility(View.GONE);
        } else {
            stripedButton.setVisibility(View.VISIBLE);
            startanimation();
        }

        // in-app billing setup
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> arg1) {
                        // OK means the purchase went through: the purchase cache is queried and
                        // the unlock flag is saved with apply, which writes asynchronously.
                        if (responseCode == BillingClient.BillingResponse.OK) {

                            mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                            SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
                            editor.putInt("check_cat", 1);
                            editor.apply();
                            Log.w(TAG, "onPurchasesUpdated() Success : " + responseCode);

                        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {

                            Log.i(TAG, "onPurchasesUpdated() – user cancelled the purchase flow – skipping");
                        } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {

                            // An already-owned result also sets the flag, so trying to buy again
                            // restores the unlock.
                            SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
                            editor.putInt("check_cat", 1);
                            editor.apply();

                            Log.w(TAG, "onPurchasesUpdated() got Already : " + responseCode);

                        } else {
                            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
                        }

                    }
                }).build();
        // Opens the asynchronous connection to the billing service that startInAppPurchase uses;
        // the setup and disconnect callbacks do nothing.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // Both the button and the video image make the progress bar visible and try to show an ad.
        showAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                showRewardedVideo();
            }
        });

        // The pay button and the lock image are the two purchase entry points, each passing its
        // own SKU id.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInAppPurchase("unlock.pro");

            }
        });
        final ImageView video_ads = findViewById(R.id.video_ads);
        video_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                showRewardedVideo();
            }
        });
        final ImageView image_ads = findViewById(R.id.imageLock);
        image_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInAppPurchase("stop.ads");
            }
        });
    }

    /**
     * Starts a worker thread that raises progressStatus2 from 0 to 50 in 30 ms steps, about 1.5 s
     * in all, posting a runnable to the UI handler each step; the posted runnables act only once
     * they read 50. On API 19 or lower the stripe is hidden and the bar drawable swapped; above
     * that the stripe is resized over the filled part and started. Nothing is done when coinCount
     * is above 50.
     */
    private void startanimation() {
        if (coinCount <= 50) {
            // Resets a counter left at 50 by an earlier run; otherwise the while condition would
            // fail at once and addCoins could not replay the animation.
            if (progressStatus2 == 50) {
                progressStatus2 = 0;
            }
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {

                    while (progressStatus2 < 50) {
                        progressStatus2 += 1;
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        handler.post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void run() {

                                // Each runnable reads the shared counter when it runs, not when it
                                // was posted.
                                if (progressStatus2 == 50) {
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                                        stripedButton.setVisibility(View.GONE);
                                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_limit1));
                                        progressBar.setProgress(coinProgress);
                                    } else {
                                        stripedButton.setVisibility(View.VISIBLE);
                                        progressBar.setProgress(coinProgress);
                                        imageProgressWidth = progressBar.getWidth();
                                        progressStatus = progressBar.getProgress();

                                        // Example: a 400 px bar at progress 30 gives 400 * 2 * 30
                                        // / 100 = 240 px of stripe.
                                        animationWidth = (imageProgressWidth * 2 * progressStatus) / 100;
                                        RelativeLayout.LayoutParams stripeParams = new RelativeLayout.LayoutParams((int) animationWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // A 2 px inset on the left, top and bottom keeps the
                                        // stripe inside the bar outline.
                                        stripeParams.setMargins(2, 2, 0, 2);

                                        stripedButton.setLayoutParams(stripeParams);
                                        stripedButton.start();
                                    }

                                }
                            }
                        });
                    }
                }
            });
            t.start();
        }
    }

    /**
     * loadAd is asynchronous, so an ad requested on this tap cannot be shown by the same tap; the
     * second isLoaded check is true only if an earlier load had already finished.
     */
    private void showRewardedVideo() {
        coinCountText.setVisibility(View.GONE);
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }

        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    private void loadRewardedVideoAd() {
        // Skips the request while an ad is loaded, so a ready ad is not replaced.
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Queues the next ad right after one closes so a later tap can show it.
        loadRewardedVideoAd();
        if (coinCount >= 5) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            // If MainActivity is already in the task, the activities above it are finished instead
            // of a new copy being stacked.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            Toast.makeText(getApplicationContext(), "categories unlocked......Please Restart Application", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, String.format(" onRewarded! currency: %s amount: %d",
                reward.getType(), reward.getAmount()),
                Toast.LENGTH_SHORT).show();
        // The reward amount comes from the ad network, not from a fixed value in this class.
        addCoins(reward.getAmount());

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Adds the reward, recomputes coinProgress, saves the total and replays the animation.
     * Example: 2 coins plus a reward of 1 gives 3 and coinProgress 30; 4 plus 2 gives 6, which
     * matches no branch, so coinProgress stays 40.
     */
    private void addCoins(int amount) {
        coinCount += amount;
        if (coinCount == 1) {
            coinProgress = 10;
        } else if (coinCount == 2) {
            coinProgress = 20;
        } else if (coinCount == 3) {
            coinProgress = 30;
        } else if (coinCount == 4) {
            coinProgress = 40;
        } else if (coinCount == 5) {
            coinProgress = 50;
        }
        coinCountText.setText("Total Coins: " + coinCount);
        //shared preference for addcoins
        totalCoinsSharedPreferences = getSharedPreferences("totalcoins", 0);
        SharedPreferences.Editor editor = totalCoinsSharedPreferences.edit();
        editor.putInt("addcoins", coinCount);
        // commit writes synchronously, unlike the apply used for the unlock flag.
        editor.commit();
        Log.e("Lee", "Total Coin:=" + coinCount);
        // The second message appears only once the total reaches five.
        if (coinCount >= 5) {
            messageText2.setVisibility(View.VISIBLE);
        }
        startanimation();
    }

    /**
     * Launches the purchase flow for the given SKU, then consumes every in-app purchase the
     * billing cache currently reports; each consume that returns OK sets check_cat = 1 and shows a
     * toast. launchBillingFlow only opens the purchase UI, so the new purchase's own result
     * arrives through the PurchasesUpdatedListener from onCreate.
     */
    private void startInAppPurchase(String purch_id) {

        mBillingClient.consumeAsync("", new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@BillingClient.BillingResponse int responseCode, String purchaseToken) {

            }
        });
        BillingFlowParams purchaseParams =
                BillingFlowParams.newBuilder()
                        .setSku(purch_id)
                        .setType(BillingClient.SkuType.INAPP).build();
        mBillingClient.launchBillingFlow(this, purchaseParams);

        // Synchronous query of the locally cached in-app purchases.
        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        ConsumeResponseListener listener_new = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                if (responseCode == BillingClient.BillingResponse.OK) {

                    SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
                    editor.putInt("check_cat", 1);
                    editor.apply();
                    Toast.makeText(getApplicationContext(), "categories unlocked......Please Restart Application", Toast.LENGTH_SHORT).show();

                }
            }
        };
        if (purchasesResult != null) {
            if (purchasesResult.getPurchasesList() != null && purchasesResult.getPurchasesList().size() > 0) {
                for (int i = 0; i < purchasesResult.getPurchasesList().size(); i++) {
                    // Each token is consumed separately with the same listener; consuming lets the
                    // same SKU be bought again.
                    mBillingClient.consumeAsync(purchasesResult.getPurchasesList().get(i).getPurchaseToken(), listener_new);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // With five or more coins, back goes to MainActivity instead of finishing this screen.
        if (coinCount >= 5) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            Toast.makeText(getApplicationContext(), "categories unlocked......Please Restart Application", Toast.LENGTH_SHORT).show();

        } else {

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops ad callbacks from reaching the destroyed activity.
        rewardedVideoAd.setRewardedVideoAdListener(null);
        super.onDestroy();
    }

}
