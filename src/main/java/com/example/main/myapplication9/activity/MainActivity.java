/*
 * Builds the app's main screen: a toolbar, a navigation drawer, a floating gift button and a
 * content frame that shows the home, about or gift fragment. Each drawer pick does one of four
 * things. It changes navItemIndex and CURRENT_TAG and rebuilds the frame through loadHomeFragment,
 * opens a browser, starts a purchase, or, for a quote category, sets shared static asset and
 * folder names and starts the Quotes screen. Category access depends on the check_cat preference,
 * which onCreate reads into lock; when lock is not 1, a category pick starts the unlock purchase
 * instead. One BillingClient handles both purchasable items, and sku_type, set just before each
 * purchase starts, tells the purchase and consume callbacks which preference flag to write.
 */
package com.example.main.myapplication9.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.main.myapplication9.R;
import com.example.main.myapplication9.fragment.AboutUsFragment;
import com.example.main.myapplication9.fragment.GiftFragment;
import com.example.main.myapplication9.fragment.HomeFragment;

import java.util.List;

import static com.example.main.myapplication9.activity.DisplayActivity.Download_AppName;
import static com.example.main.myapplication9.activity.LoadQuotesFromAssets.QUOTES_NAME;

/**
 * Drawer activity that keeps its navigation state in the static fields navItemIndex and
 * CURRENT_TAG. These values outlive a single instance and are reset only when onCreate runs
 * without saved state or when the back key returns to home.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Preferences file whose int under key is copied into rate; it is opened again in onStart as
     * well as in onCreate.
     */
    SharedPreferences pref;
    int rate;
    String appname;
    /**
     * Copy of the yTube preference. onOptionsItemSelected opens the channel page only when this
     * equals 2, and onStart rereads it so a value written while this screen was stopped is picked
     * up.
     */
    int youtubeno;
    SharedPreferences youtubeSf;
    /**
     * Preferences file payment; its boolean check stays true until a stop-ads purchase succeeds,
     * is reported as already owned, or is consumed.
     */
    SharedPreferences sharedPreferencesStopAd;
    /**
     * Preferences file payment_cat; its int check_cat becomes 1 when the category unlock is bought
     * or consumed, or when the coin total reaches five.
     */
    SharedPreferences sharedPreferencesCategory;
    /**
     * Preferences file totalcoins; this class only reads its addcoins count and never writes it.
     */
    SharedPreferences totalCoinsSharedPreferences;
    /**
     * Mirror of the payment check flag, public and static so it can be read without this instance;
     * true means the stop-ads item has not been recorded as bought. onPurchasesUpdated clears it,
     * but the consume callback in startInAppPurchase writes only the preference and leaves this
     * field unchanged.
     */
    public static boolean check;
    /**
     * Category gate: the value 1 opens the quote categories, and any other value sends a category
     * pick to categoryUnlock. It is loaded from check_cat only in onCreate, so later writes to
     * that key reach this field only when the activity is created again.
     */
    int lock = 0;
    /**
     * Number of the last chosen quote category, written to the KeyCategory preference after every
     * drawer pick. It stays 0 until a category opens and keeps its last value when a non-category
     * item or a locked category is chosen.
     */
    int category=0;
    /**
     * Item the current purchase is for: 1 means stop ads, 2 means the category unlock, and 0 means
     * no purchase has started. The billing callbacks read it later, so it must be set before
     * launchBillingFlow is called.
     */
    int sku_type = 0;

    /**
     * Single billing client built in onCreate; all purchase results arrive through the listener
     * attached when it is built.
     */
    private BillingClient mBillingClient;

    private static final String TAG = "Main";

    /**
     * Position of the selected drawer entry. It indexes both the drawer menu and activityTitles,
     * and it picks the fragment in getHomeFragment; the values this class assigns are 0, 1 and 4.
     */
    public static int navItemIndex = 0;

    /**
     * Fragment tags. Only TAG_HOME, TAG_ABOUTUS and TAG_GIFT are ever assigned to CURRENT_TAG in
     * this class, and loadHomeFragment looks up that tag to tell whether the chosen screen is
     * already shown.
     */
    private static final String TAG_HOME = "Funny Quotes";
    private static final String TAG_LINK = "Link";
    private static final String TAG_LINK2 = "Link2";
    private static final String TAG_ANNOYING = "Annoying Quotes";
    private static final String TAG_ATTITUDE = "Attitude Quotes";
    private static final String TAG_ADVICE = "Advice Quotes";
    private static final String TAG_HATE = "Hate Quotes";
    private static final String TAG_CRAZY = "Crazy Quotes";
    private static final String TAG_INSULT = "Insult Quotes";
    private static final String TAG_ABOUTUS = "About Us";
    private static final String TAG_GIFT = "Gift and Offer";
    /**
     * Tag of the fragment that should occupy the frame; loadHomeFragment both searches for it and
     * attaches it to the fragment it adds.
     */
    public static String CURRENT_TAG = TAG_HOME;

    /**
     * Toolbar titles indexed by navItemIndex, so the array needs at least five entries to cover
     * the gift item at index 4.
     */
    private String[] activityTitles;

    /**
     * Main-thread handler used to defer the fragment swap until after the drawer-closing calls in
     * loadHomeFragment have run.
     */
    private Handler mHandler;
    private DrawerLayout drawer;
    private View navHeader;
    private ImageView imgNavHeaderBg, imgProfile;
    private TextView txtName, txtWebsite;
    private NavigationView navigationView;
    private Toolbar toolbar;
    ImageView fab;

    // flag to load home fragment when user presses back key
    private boolean shouldLoadHomeFragOnBackPress = true;


    /**
     * Store page address, used both at the end of the share text and as the target of the rate
     * action.
     */
    String applink="https://play.google.com/store/apps/details?id=sorry.status.quotes";

    /**
     * Coin total read from totalcoins in onCreate; a total of five or more grants the category
     * unlock.
     */
    int coinCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here; every later getSupportActionBar call in this
        // class relies on that.
        setSupportActionBar(toolbar);

        // Created on the main thread, so every runnable posted to it also runs on the main thread.
        mHandler = new Handler();

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        fab = findViewById(R.id.fab);

        // Navigation view header
        navHeader = navigationView.getHeaderView(0);
        // Header views are looked up inside the layout returned by getHeaderView(0), not in the
        // activity layout, because the header is inflated separately inside the NavigationView.
        txtName = navHeader.findViewById(R.id.name);

        txtWebsite = navHeader.findViewById(R.id.website);
        imgNavHeaderBg = navHeader.findViewById(R.id.img_header_bg);
        imgProfile = navHeader.findViewById(R.id.img_profile);
        // MODE_PRIVATE is the constant 0, so the files opened below with a literal 0 use the same
        // private mode.
        pref=getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key",0);
        sharedPreferencesStopAd = getSharedPreferences("payment",0);
        // A missing key yields true, so a fresh install starts with check true and ads enabled.
        check=sharedPreferencesStopAd.getBoolean("check", true);
        sharedPreferencesCategory=getSharedPreferences("payment_cat",0);
        // The field's current value, 0, is passed as the default, so lock starts at 0 when
        // check_cat has never been written.
        lock=sharedPreferencesCategory.getInt("check_cat", lock);
        youtubeSf = getSharedPreferences("Youtube", MODE_PRIVATE);
        youtubeno = youtubeSf.getInt("yTube", 0);
        // App name string, reused later as the subject line of the share intent.
        appname=getString(R.string.app_name);

        totalCoinsSharedPreferences = getSharedPreferences("totalcoins", 0);
        coinCount = totalCoinsSharedPreferences.getInt("addcoins", 0);
        // Logs the coin total at error level on every creation.
        Log.e("Jordan Blake", "Total Coin:="+coinCount);
        // Example: an addcoins value of 4 leaves check_cat alone, while 5 or 7 writes 1. Because
        // lock was already read above, this write changes lock only on the next onCreate; during
        // this run the drawer still uses the earlier value.
        if(coinCount>=5){
            SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
            editor.putInt("check_cat", 1);
            editor.apply();
        }

        // Receives the result of every launchBillingFlow started from startInAppPurchase, and
        // reads sku_type to decide which unlock the result belongs to.
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                // On OK, the flag for the item named by sku_type is saved; a sku_type of 0 saves
                // nothing.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    if(sku_type==1){
                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        // The static mirror is updated as well, so the new state is visible
                        // without rereading the preference.
                        check=false;
                    }else if(sku_type==2){
                        SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
                        editor.putInt("check_cat", 1);
                        editor.apply();
                    }
                    Log.w(TAG, "onPurchasesUpdated() Success : " + responseCode);
                } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    Log.i(TAG, "onPurchasesUpdated() – user cancelled the purchase flow – skipping");
                } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
                    // This branch writes only the stop-ads flag and the static check field, and
                    // does not look at sku_type.
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    check=false;
                    Log.w(TAG, "onPurchasesUpdated() got Already : " + responseCode);
                } else {
                    // Handle any other error codes.
                    Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
                }
            }
        };
        // The listener has to be attached at build time, because purchase results reach this class
        // only through it.
        mBillingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).build();
        // The connection is set up asynchronously, and both callbacks have empty bodies, so
        // nothing in this class waits for setup to finish or reacts to a disconnect.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override

            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });
        // load toolbar titles from string resources
        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);

        // The floating button shows the gift fragment directly. It tags the fragment gift rather
        // than CURRENT_TAG and leaves navItemIndex unchanged, so a later drawer pick of the gift
        // entry, which searches for a different tag, does not find it and loads a new one.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title comes from the nav_gift string directly, not from activityTitles,
                // because navItemIndex is not changed on this path.
                getSupportActionBar().setTitle(R.string.nav_gift);
                GiftFragment giftFragment = new GiftFragment();
                android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, giftFragment, "gift");
                // Unlike commitAllowingStateLoss in loadHomeFragment, commit throws
                // IllegalStateException if it runs after the activity state has been saved.
                fragmentTransaction.commit();
                // INVISIBLE keeps the button's layout space. toggleFab shows the button again on
                // the next loadHomeFragment that runs with index 0.
                fab.setVisibility(View.INVISIBLE);

            }
        });

        // Header and listener setup come before the first fragment load, because that load reads
        // the menu, the toolbar and activityTitles.
        loadNavHeader();
        setUpNavigationView();
        // After recreation with saved state, the fragment manager restores the frame itself, so
        // the home load and the reset of the static index are skipped. navItemIndex then keeps
        // whatever value the static field still holds.
        if (savedInstanceState == null) {
            navItemIndex = 0;
            CURRENT_TAG = TAG_HOME;
            loadHomeFragment();
        }
    }

    /***
     * Load navigation menu header information
     * like name, website, action view (dot)
     */
    private void loadNavHeader() {
        // name, website
        txtName.setText("Sorry Messages Status & Quotes");
        // Both header texts are fixed strings rather than string resources.
        txtWebsite.setText("http://www.quotes-site.example");

        // showing dot next to the fifth menu item
        navigationView.getMenu().getItem(4).setActionView(R.layout.menu_dot);
    }

    /***
     * Loads the fragment that user
     * selected from navigation menu
     */
    private void loadHomeFragment() {
        // selecting appropriate nav menu item
        selectNavMenu();

        // set toolbar title
        setToolbarTitle();

        // if user select the current navigation menu again, don't do anything
        // just close the navigation drawer
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            // The same screen is already in the frame, so only the drawer closes and the button
            // visibility is synced; no new fragment is created and the menu is not refreshed.
            // Example: while home is shown, choosing home again, a link, or an unlocked quote
            // category ends here, because CURRENT_TAG still names the home fragment.
            drawer.closeDrawers();

            // show or hide the fab button
            toggleFab();
            return;
        }

        // Using runnable, the fragment is loaded with cross fade effect
        Runnable mPendingRunnable;
        // The transaction is built inside a runnable posted to the main handler, so it runs after
        // this method returns and after the drawer has started closing. getHomeFragment reads
        // navItemIndex when the runnable runs, not when it is posted.
        mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // update the main content by replacing fragments
                Fragment fragment = getHomeFragment();
                android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The fade-in and fade-out animations apply only to this replacement, not to the
                // fab or the about paths.
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                // Tagging the fragment with CURRENT_TAG lets the lookup at the top of this method
                // find it the next time the same entry is chosen.
                fragmentTransaction.replace(R.id.frame, fragment, CURRENT_TAG);
                // commitAllowingStateLoss lets the deferred transaction go through even if the
                // state was saved in between, at the cost of leaving this change out of that saved
                // state.
                fragmentTransaction.commitAllowingStateLoss();
            }
        };

        // add to the message queue
        mHandler.post(mPendingRunnable);

        // show or hide the fab button
        toggleFab();

        //Closing drawer on item click
        drawer.closeDrawers();

        // refresh toolbar menu
        invalidateOptionsMenu();
    }

    /**
     * Returns a new fragment on every call: index 0 gives home, 1 gives about, 4 gives gift, and
     * any other value gives home. Example: an index of 2 shows the home fragment, while the
     * toolbar title still comes from activityTitles[2].
     */
    private Fragment getHomeFragment() {
        switch (navItemIndex) {
            case 0:
                // home
                HomeFragment homeFragment = new HomeFragment();
                return homeFragment;
            case 1:
                // aboutus
                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                return aboutUsFragment;
            case 4:
                // GiftFragment
                GiftFragment giftFragment = new GiftFragment();
                return giftFragment;
            default:
                return new HomeFragment();
        }
    }

    private void setToolbarTitle() {
        // Throws ArrayIndexOutOfBoundsException if navItemIndex is past the end of activityTitles.
        getSupportActionBar().setTitle(activityTitles[navItemIndex]);
    }

    private void selectNavMenu() {
        // This uses menu positions, not item ids, so the drawer menu order must line up with the
        // navItemIndex values 0, 1 and 4.
        navigationView.getMenu().getItem(navItemIndex).setChecked(true);
    }

    /**
     * Installs the drawer click handler and the toolbar toggle; onCreate calls it once, before the
     * first fragment load.
     */
    private void setUpNavigationView() {
        //Setting Navigation View Item Selected Listener to handle the item click of the navigation menu
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {

                    // Only the home, about and gift entries change the screen state. The remaining
                    // entries perform their action and leave navItemIndex and CURRENT_TAG as they
                    // were, so the loadHomeFragment call at the end usually just closes the
                    // drawer.
                    case R.id.nav_home:
                        navItemIndex = 0;
                        CURRENT_TAG = TAG_HOME;
                        break;
                    case R.id.nav_about_us:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_ABOUTUS;
                        break;
                    case R.id.nav_gift:
                        // Index 4 matches the gift case in getHomeFragment, the fifth title in
                        // activityTitles and the fifth menu position used by selectNavMenu.
                        navItemIndex = 4;
                        CURRENT_TAG = TAG_GIFT;
                        break;
                    case R.id.nav_link:
                       // Opens the address in whichever app handles ACTION_VIEW and leaves the
                       // screen state as it is.
                       Uri uri=Uri.parse("http://www.quotes-site.example");
                       Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                        break;
                    case R.id.nav_link2:
                        Uri uri2=Uri.parse("http://www.barcode-site.example");
                        Intent intent2 = new Intent(Intent.ACTION_VIEW,uri2);
                        startActivity(intent2);
                        break;

                    case R.id.nav_stopads:
                        // Starts the stop-ads purchase, then falls through to the common tail,
                        // which saves category and closes the drawer through loadHomeFragment.
                        addsUnlock();
                        break;


                // Every quote case follows the same pattern. With lock 1 it records the category
                // number, starts a LoadQuotesFromAssets task, sets the static QUOTES_NAME and
                // Download_AppName, opens Quotes and closes the drawer; otherwise it starts the
                // category unlock purchase. The category number is the case number plus one, so
                // quotes1 gives 2 and quotes66 gives 67.
                case R.id.quotes1:
                    if (lock == 1) {
                        category = 2;
                        // The loader task is started before QUOTES_NAME and Download_AppName are
                        // assigned below, and Quotes is started after both assignments; preserve
                        // this order when editing the cases.
                        new LoadQuotesFromAssets(MainActivity.this).execute();
                        // These values are shared through static fields of LoadQuotesFromAssets
                        // and DisplayActivity rather than intent extras, so each pick overwrites
                        // them for every reader.
                        QUOTES_NAME = "amazing.json";
                        Download_AppName="/Amazing Quotes/";
                        // Quotes is started without extras; it only sees the static values set
                        // just above.
                        Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                        startActivity(qIntent);
                        drawer.closeDrawers();
                    } else {
                        // When locked, category keeps its previous value, and that old value is
                        // still written to KeyCategory after the switch.
                        categoryUnlock();
                    }
                    break;

                case R.id.quotes2:
                    if (lock == 1) {
                        category = 3;
                        new LoadQuotesFromAssets(MainActivity.this).execute();
                        QUOTES_NAME = "anniversary.json";
                        Download_AppName="/Anniversary Quotes/";
                        Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                        startActivity(qIntent);
                        drawer.closeDrawers();
                    } else {
                        categoryUnlock();
                    }
                    break;

            case R.id.quotes3:
                if (lock == 1) {
                    // Trace: with lock 1, quotes3 stores category 4 and the asset name
                    // aprilfool.json; with lock 0, category is untouched and categoryUnlock sets
                    // sku_type to 2.
                    category = 4;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "aprilfool.json";
                    Download_AppName="/April Fool Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            case R.id.quotes4:
                if (lock == 1) {
                    category = 5;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "beautiful.json";
                    Download_AppName="/Beautiful Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            case R.id.quotes5:
                if (lock == 1) {
                    category = 6;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "bestfriends.json";
                    Download_AppName="/Best Friends Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            case R.id.quotes6:
                    if (lock == 1) {
                        category = 7;
                        new LoadQuotesFromAssets(MainActivity.this).execute();
                        QUOTES_NAME = "beyourself.json";
                        Download_AppName="/Be Youself Quotes/";
                        Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                        startActivity(qIntent);
                        drawer.closeDrawers();
                    } else {
                        categoryUnlock();
                    }
                    break;

            case R.id.quotes7:
                if (lock == 1) {
                    category = 8;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "birthday.json";
                    Download_AppName="/Birthday Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            case R.id.quotes8:
                if (lock == 1) {
                    category = 9;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "breakup.json";
                    Download_AppName="/Breakup Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            // Trace: with lock 1, quotes9 stores category 10 and brokenheart.json before Quotes
            // opens.
            case R.id.quotes9:
                if (lock == 1) {
                    category = 10;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "brokenheart.json";
                    Download_AppName="/Broken Heart Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            case R.id.quotes10:
                if (lock == 1) {
                    category = 11;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "cheating.json";
                    Download_AppName="/Cheating Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            case R.id.quotes11:
                if (lock == 1) {
                    category = 12;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "christmas.json";
                    Download_AppName="/Christmas Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

            case R.id.quotes12:
                if (lock == 1) {
                    category = 13;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "clever.json";
                    Download_AppName="/Clever Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;
            case R.id.quotes13:
                if (lock == 1) {
                    category = 14;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "cool.json";
                    Download_AppName="/Cool Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

                // quotes14 stores 15, following the case-number-plus-one rule like every other
                // quote case.
                case R.id.quotes14:
                if (lock == 1) {
                    category = 15;
                    new LoadQuotesFromAssets(MainActivity.this).execute();
                    QUOTES_NAME = "creative.json";
                    Download_AppName="/Creative Quotes/";
                    Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                    startActivity(qIntent);
                    drawer.closeDrawers();
                } else {
                    categoryUnlock();
                }
                break;

                    case R.id.quotes15:
                        if (lock == 1) {
                            category = 16;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "crush.json";
                            Download_AppName="/Crush Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes16:
                        if (lock == 1) {
                            category = 17;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "angry.json";
                            Download_AppName="/Angry Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes17:
                        if (lock == 1) {
                            category = 18;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "decent.json";
                            Download_AppName="/Decent Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes18:
                        if (lock == 1) {
                            category = 19;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "dirty.json";
                            Download_AppName="/Dirty Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes19:
                        if (lock == 1) {
                            category = 20;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "emotional.json";
                            Download_AppName="/Emotional Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes20:
                        if (lock == 1) {
                            category = 21;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "engagement.json";
                            Download_AppName="/Engagement Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes21:
                        if (lock == 1) {
                            category = 22;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "exam.json";
                            Download_AppName="/Exam Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes22:
                        if (lock == 1) {
                            category = 23;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "experience.json";
                            Download_AppName="/Experience Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes23:
                        if (lock == 1) {
                            category = 24;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "facebook.json";
                            Download_AppName="/Facebook Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes24:
                        if (lock == 1) {
                            category = 25;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "flirt.json";
                            Download_AppName="/Flirt Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;

                    case R.id.quotes25:
                        if (lock == 1) {
                            category = 26;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "food.json";
                            Download_AppName="/Food Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes26:
                        if (lock == 1) {
                            category = 27;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "friendship.json";
                            Download_AppName="/Friendship Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes27:
                        if (lock == 1) {
                            category = 28;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            // This category asset is unrelated to TAG_HOME, which is a fragment
                            // tag that happens to use the same words.
                            QUOTES_NAME = "funny.json";
                            Download_AppName="/Funny Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes28:
                        if (lock == 1) {
                            category = 29;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "girlsboys.json";
                            Download_AppName="/Girls Boys Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes29:
                        if (lock == 1) {
                            category = 30;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "goodluck.json";
                            Download_AppName="/Goodluck Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;

                    // Trace: with lock 1, quotes30 stores category 31 and QUOTES_NAME
                    // adviceQuotes.json; with lock 0, category keeps its last value and a purchase
                    // flow for the unlock item starts.
                    case R.id.quotes30:
                        if (lock == 1) {
                            category = 31;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "adviceQuotes.json";
                            Download_AppName="/Advice Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes31:
                        if (lock == 1) {
                            category = 32;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "annoying.json";
                            Download_AppName="/Annoying Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes32:
                        if (lock == 1) {
                            category = 33;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "hello.json";
                            Download_AppName="/Hello Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes33:
                        if (lock == 1) {
                            category = 34;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "karma.json";
                            Download_AppName="/Karma Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes34:
                        if (lock == 1) {
                            category = 35;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "kindness.json";
                            Download_AppName="/Kindness Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes35:
                        if (lock == 1) {
                            category = 36;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "kiss.json";
                            Download_AppName="/Kiss Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes36:
                        if (lock == 1) {
                            category = 37;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "life.json";
                            Download_AppName="/Life Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes37:
                        if (lock == 1) {
                            category = 38;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "longdistance.json";
                            Download_AppName="/Long Distance Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes38:
                        if (lock == 1) {
                            category = 39;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "lonliness.json";
                            Download_AppName="/Loneliness Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes39:
                        if (lock == 1) {
                            category = 40;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "lostlove.json";
                            Download_AppName="/Lost Love Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes40:
                        if (lock == 1) {
                            category = 41;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "love.json";
                            Download_AppName="/Love Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes41:
                        if (lock == 1) {
                            category = 42;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "men.json";
                            Download_AppName="/Men Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;

                    // quotes43 stores category 44, following the same case-plus-one rule.
                    case R.id.quotes43:
                        if (lock == 1) {
                            category = 44;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "motivation.json";
                            Download_AppName="/Motivation Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes44:
                        if (lock == 1) {
                            category = 45;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "moveon.json";
                            Download_AppName="/Moveon Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes45:
                        if (lock == 1) {
                            category = 46;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "naughty.json";
                            Download_AppName="/Naughty Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes46:
                        if (lock == 1) {
                            category = 47;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "nice.json";
                            Download_AppName="/Nice Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes47:
                        if (lock == 1) {
                            category = 48;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "oneliners.json";
                            Download_AppName="/Onelinears Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes48:
                        if (lock == 1) {
                            category = 49;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "proverbs.json";
                            Download_AppName="/Proverbs Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes49:
                        if (lock == 1) {
                            category = 50;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "relationship.json";
                            Download_AppName="/Relationship Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;

                    case R.id.quotes50:
                        if (lock == 1) {
                            category = 51;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "romance.json";
                            Download_AppName="/Romance Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes51:
                        if (lock == 1) {
                            category = 52;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "sad.json";
                            Download_AppName="/Sad Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes52:
                        if (lock == 1) {
                            category = 53;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "seduction.json";
                            Download_AppName="/Seduction Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes53:
                        if (lock == 1) {
                            category = 54;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "attitude.json";
                            Download_AppName="/Attitude Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes54:
                        if (lock == 1) {
                            category = 55;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "sometimes.json";
                            Download_AppName="/Sometimes Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;

                    // quotes56 stores category 57 under the same rule.
                    case R.id.quotes56:
                        if (lock == 1) {
                            category = 57;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "sweet.json";
                            Download_AppName="/Sweet Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes57:
                        if (lock == 1) {
                            category = 58;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "tears.json";
                            Download_AppName="/Tears Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes58:
                        if (lock == 1) {
                            category = 59;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "topquotes.json";
                            Download_AppName="/Top Quotes Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes59:
                        if (lock == 1) {
                            category = 60;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "topstatus.json";
                            Download_AppName="/Top Status Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes60:
                        if (lock == 1) {
                            category = 61;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "truelove.json";
                            Download_AppName="/True Love Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes61:
                        if (lock == 1) {
                            category = 62;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "wise.json";
                            Download_AppName="/Wise Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes62:
                        if (lock == 1) {
                            category = 63;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "women.json";
                            Download_AppName="/Women Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes63:
                        if (lock == 1) {
                            category = 64;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "crazy.json";
                            Download_AppName="/Crazy Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes64:
                        if (lock == 1) {
                            category = 65;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "hate.json";
                            Download_AppName="/Hate Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    case R.id.quotes65:
                        if (lock == 1) {
                            category = 66;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "insult.json";
                            Download_AppName="/Insult Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    // In this last category case, quotes66 stores 67, the highest category number
                    // this switch writes.
                    case R.id.quotes66:
                        if (lock == 1) {
                            category = 67;
                            new LoadQuotesFromAssets(MainActivity.this).execute();
                            QUOTES_NAME = "rude.json";
                            Download_AppName="/Rude Quotes/";
                            Intent qIntent = new Intent(MainActivity.this, Quotes.class);
                            startActivity(qIntent);
                            drawer.closeDrawers();
                        } else {
                            categoryUnlock();
                        }
                        break;
                    // An unknown id resets navItemIndex to 0 but leaves CURRENT_TAG as it was. The
                    // following loadHomeFragment searches for that old tag, and if it is not
                    // found, it loads home under that tag.
                    default:
                        navItemIndex = 0;
                }
                // This runs after every pick, locked or not, so KeyCategory always holds the
                // current value of category, which is 0 if no category has opened since creation.
                SharedPreferences pref_category = getSharedPreferences("KeyCategory", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref_category.edit();
                editor.putInt("category", category);
                editor.apply();

                //Checking if the item is in checked state or not, if not make it in checked state
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // Whatever the branch above did, the item ends up checked.
                menuItem.setChecked(true);

                // Applies the state chosen in the switch; for picks that changed nothing, it only
                // closes the drawer and syncs the button.
                loadHomeFragment();

                // Returning true marks the item as handled, so the drawer shows it as selected.
                return true;
            }
        });


        // The toggle ties the toolbar's drawer icon to the drawer's open state; its two overrides
        // only call through to the base class.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // Code here will be triggered once the drawer closes as we dont want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will be triggered once the drawer open as we dont want anything to happen so we leave this blank

                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle to drawer layout
        drawer.setDrawerListener(actionBarDrawerToggle);

        //calling sync state is necessary or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();
    }

    /**
     * Back handling works in three steps: close an open drawer, otherwise return to home from any
     * other entry, and otherwise use the default behavior. shouldLoadHomeFragOnBackPress is never
     * reassigned in this class, so the middle step is always active.
     */
    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press, and nothing else happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            return;
        }

        // This code loads home fragment when back key is pressed
        // when user is in other fragment than home
        if (shouldLoadHomeFragOnBackPress) {
            // checking if user is on other navigation menu
            // rather than home
            if (navItemIndex != 0) {
                // Any entry other than home returns to home first, so leaving from about or gift
                // takes two presses.
                navItemIndex = 0;
                CURRENT_TAG = TAG_HOME;
                loadHomeFragment();
                return;
            }
        }

        // Reached on home with the drawer closed; the default handling finishes the activity.
        super.onBackPressed();
    }

    /**
     * invalidateOptionsMenu in loadHomeFragment reruns this after every screen switch.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        // show menu only when home fragment is selected
        if (navItemIndex == 0) {
            // The menu is inflated only on home. On other screens, true is returned with nothing
            // inflated, which leaves the toolbar without these actions.
            getMenuInflater().inflate(R.menu.main1, menu);
        }

        return true;
    }

    /**
     * Handles the toolbar actions, which exist only while home is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // About from the toolbar bypasses navItemIndex and CURRENT_TAG and tags its fragment
        // about, so the drawer state still says home and this menu stays in place.
        if (id == R.id.action_About) {


            getSupportActionBar().setTitle(R.string.nav_about);
            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, aboutUsFragment, "about");
            fragmentTransaction.commit();
            // GONE, unlike the INVISIBLE used elsewhere, also removes the button's layout space;
            // toggleFab makes it visible again on the next home load.
            fab.setVisibility(View.GONE);

            // The item is greyed out and disabled so About cannot be chosen twice; it comes back
            // enabled only when invalidateOptionsMenu inflates the menu again.
            SpannableString s = new SpannableString("About Us");
            // The span covers the whole text, from 0 to its length of 8, with no span flags.
            s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, s.length(), 0);
            item.setTitle(s);
            item.setEnabled(false);

            return true;
        }
        if (id == R.id.action_Subscribe) {
            // Example: a youtubeno of 2 opens the channel page; 0, 1 or any other value makes the
            // item do nothing while still reporting it as handled.
            if (youtubeno == 2) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/RileyMorgan")));
            }

            return true;
        }

        // This branch has no return, so after sharing it continues through the checks below and
        // ends at the base-class call.
        if (id == R.id.action_ShareApp) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appname);
                // The share text is a line break, the share_text string and two more line breaks,
                // with the store address appended after them.
                String shareMessage = "\n" + getString(R.string.share_text) + "\n\n";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + applink);
                // createChooser makes the app picker appear each time instead of using a default
                // app.
                startActivity(Intent.createChooser(sharingIntent, "Share App"));
            } catch (Exception e) {
            }
        }
        // Rate opens the same store page that the share text carries.
        if (id == R.id.action_Rate) {
            Uri uri=Uri.parse(applink);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // show or hide the fab
    private void toggleFab() {
        // The button is shown only for index 0; every other index hides it.
        if (navItemIndex == 0)
            fab.setVisibility(View.VISIBLE);
        else
            fab.setVisibility(View.INVISIBLE);
    }

    /**
     * Stop-ads purchase entry point, called from the drawer. sku_type is set before the flow
     * starts so that both callbacks treat the result as the stop-ads item.
     */
    public void addsUnlock() {
        try {
            sku_type = 1;
            startInAppPurchase(ITEM_SKU);
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
            // An IllegalStateException from starting the purchase is reported as a toast asking
            // for an account instead of ending the activity.
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Category unlock entry point, called for every locked category pick; unlike addsUnlock, it
     * does not catch exceptions from starting the purchase.
     */
    public void categoryUnlock() {
        sku_type = 2;
        startInAppPurchase(ITEM_SKU_CAT);
    }

    /**
     * Product ids of the two in-app items this screen sells.
     */
    static final String ITEM_SKU = "stop.ads";
    static final String ITEM_SKU_CAT = "unlock.pro";
    /**
     * Launches the purchase screen for sku, then immediately asks the client for the in-app
     * purchases it already records and consumes each one, saving the flag chosen by sku_type on
     * every successful consume. launchBillingFlow only starts the purchase screen, so the result
     * of this particular flow arrives through onPurchasesUpdated, not through the query here.
     */
    private void startInAppPurchase(final String sku) {
        mBillingClient.consumeAsync("", new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String outToken) {
            }
        });

        // Both items are bought as one-time in-app products, never as subscriptions.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku(sku)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        mBillingClient.launchBillingFlow(this, flowParams);
        // Returns the client's current list of owned in-app items. Consuming them below means
        // later queries no longer report them, so the preference flags become the only record of
        // the unlock.
        Purchase.PurchasesResult purchase = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        final ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String outToken) {
                // sku_type is read when this callback runs, not when the purchase started, so a
                // second purchase started before the callback arrives decides which flag gets
                // written.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    if(sku_type==1){
                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        Toast.makeText(getApplicationContext(), "Ads Stop", Toast.LENGTH_LONG).show();
                    }else if(sku_type==2){
                        SharedPreferences.Editor editor = sharedPreferencesCategory.edit();
                        editor.putInt("check_cat", 1);
                        editor.apply();
                        // This instance's lock field is not updated here; it is read from
                        // check_cat only in onCreate, so the unlock takes effect after the
                        // activity is created again.
                        Toast.makeText(getApplicationContext(), "categories unlocked......Please Restart Application", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any non-OK consume shows this toast once per token.
                    Toast.makeText(getApplicationContext(), "error..!", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Each owned purchase gets its own consume call and callback, so two owned items produce
        // two toasts; a null result or an empty list consumes nothing.
        if (purchase != null && purchase.getPurchasesList() != null && purchase.getPurchasesList().size() > 0) {
            for (int i = 0; i < purchase.getPurchasesList().size(); i++) {
                mBillingClient.consumeAsync(purchase.getPurchasesList().get(i).getPurchaseToken(), consumeResponseListener);
            }
        }
    }

    /**
     * Runs each time the activity becomes visible, including the first time after onCreate.
     */
    @Override
    protected void onStart() {
        // Rereads both counters before the base call, so the toolbar actions use values written
        // while this screen was stopped.
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        youtubeSf = getSharedPreferences("Youtube", MODE_PRIVATE);
        youtubeno = youtubeSf.getInt("yTube", 0);
        Log.e("YoutubeNo", "Value: " + youtubeno);
        super.onStart();

    }

}
