/*
 * Shows one category of quotes as a list: a single scrolling list when there are fewer than 25,
 * otherwise pages of 25 picked from a spinner or from the first, previous, next and last buttons.
 * onCreate reads the stored settings, copies each element's 'quotes' string from the static JSON
 * array into list_Quotes, splits that list into pages, and wires up ads, billing and navigation.
 * The two adapters give every row copy, share, edit, favourite and save-as-image actions, and they
 * share state through the activity's fields. page turns a row position into an absolute index for
 * OwnQuotes, list_fav mirrors the favourites database, and list_downloaded marks rows already
 * saved. Buying the ad-free item stores a false 'check' flag in the 'payment' preferences, and
 * every fifth page turn opens a rating dialog until the user picks rate or feedback.
 */
package com.example.main.myapplication9.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.main.myapplication9.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all state that the adapters and click handlers share. The public static list_Quotes,
 * mJson_Quotes_Array and adapter fields can be reached from other classes without an instance.
 */
public class Quotes extends Activity {
    SQLiteDatabase database;
    Cursor cursor;
    TextView header;
    String objname;
    /**
     * All quote strings of the current category. onCreate rebuilds it from mJson_Quotes_Array.
     * Because it is static, it outlives this activity instance, and MyAdapter1 reads it directly.
     */
    public static ArrayList<String> list_Quotes = new ArrayList<>();
    /**
     * JSON array of objects, each expected to carry a 'quotes' string. onCreate only reads it and
     * skips the copy entirely when it is null.
     */
    public static JSONArray mJson_Quotes_Array;
    public static MyAdapter adapter;
    JSONObject jsonObj = null;
    /**
     * Local copy of the favourites table. Every getView call reloads it from the database, and the
     * favourite toggle decides between insert and delete by checking it.
     */
    ArrayList<String> list_fav = new ArrayList<>();
    /**
     * Row positions on the current page whose quote was saved as an image; MyAdapter disables the
     * save icon for these. Every page change resets it to the single entry 50000, which no row
     * position from 0 to 24 can match.
     */
    ArrayList<Integer> list_downloaded = new ArrayList<>();
    FavoutiteDatabase favouriteDatabaseHelper;
    LoadQuotesFromAssets loadQuotesFromAssets;
    MyAdapter1 adapter1;
    /**
     * Loop counter of the page split, kept as a field; after onCreate it holds 25.
     */
    int itemIndex = 0;
    /**
     * Zero-based index of the page last picked in the spinner, starting at 1. Row handlers
     * multiply it by 25 and add the row position to get an index into list_Quotes.
     */
    int page = 1;
    SharedPreferences quoteseditsprefno;
    /**
     * Value stored under 'key3' in the 'effectno' preferences. It is 0 until the first tap on a
     * quote, then 3 if that tap was on the text or 2 if it was on the edit icon. Only that first
     * tap writes it.
     */
    int quotesEditno = 0;
    ListView list;
    ImageView fav;
    ImageView stopAds;
    ImageView next;
    ImageView prev;
    ImageView first;
    ImageView last;
    Spinner spin;
    LinearLayout spinner_linear;
    String appname;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    String name;
    /**
     * One 25-slot String array per page, in page order. Its indices match the spinner positions
     * one to one.
     */
    ArrayList<String[]> arraycount = new ArrayList<>();
    /**
     * Spinner labels "1", "2", ..., one per page.
     */
    String[] count;
    /**
     * Page turns since the last rating prompt or reset; the prompt opens when it reaches 5.
     */
    int ratecount = 0;
    SharedPreferences pref;
    SharedPreferences youtubeSf;
    int youtubeno;
    /**
     * Rating state read from 'key' in 'My Pref', defaulting to 0. It becomes 1 once the prompt has
     * opened and 2 after the user chose rate or feedback. The page-turn handlers compare this
     * in-memory copy.
     */
    int rate;
    int youtubrcount = 0;
    int quoteCount, pageCount;
    int baseIndex;
    int toolbar_text = 0;
    static String mPreviousQuote;
    static ArrayList<String> mPreviousQuotes = new ArrayList<>();
    String key;
    private BillingClient mBillingClient;
    /**
     * Product id handed to the billing flow for the ad-removal purchase.
     */
    static final String ITEM_SKU = "stop.ads";
    private Handler mHandler;
    /**
     * Ad flag loaded from the 'payment' preferences: true by default, false once a purchase is
     * recorded. The banner blocks below test MainActivity.check, not this field.
     */
    boolean check;
    SharedPreferences sharedPreferencesStopAd;
    LinearLayout AdsLiner1;
    /**
     * Permissions requested together, with request code 1, when a save-as-image tap finds the
     * write-storage permission not granted.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET"};

    /**
     * Builds the whole screen in one pass. The order matters: the page split needs list_Quotes
     * filled first, and the spinner listener reads arraycount and page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        // Seeds the saved-rows list with a value outside the 0–24 row range, so every save icon
        // starts enabled.
        list_downloaded.add(50000);

        appname = getString(R.string.app_name);
        stopAds = findViewById(R.id.Stop_ads);
        list = findViewById(R.id.list);
        fav = findViewById(R.id.fav);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        first = findViewById(R.id.first);
        last = findViewById(R.id.last);
        spin = findViewById(R.id.spin);
        spinner_linear = findViewById(R.id.spinner_linear);
        header = findViewById(R.id.header);

        // Category number saved under 'category'. It picks the header title below; when the key is
        // absent, the field keeps its value of 0.
        SharedPreferences preferences = getSharedPreferences("KeyCategory", MODE_PRIVATE);
        toolbar_text = preferences.getInt("category", toolbar_text);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        // Loaded once here. Later checks use this copy, which the rating dialog updates in memory
        // along with the stored value.
        rate = pref.getInt("key", 0);
        youtubeSf = getSharedPreferences("Youtube", MODE_PRIVATE);
        youtubeno = youtubeSf.getInt("yTube", 0);
        quoteseditsprefno = getApplicationContext().getSharedPreferences("effectno", MODE_PRIVATE);
        quotesEditno = quoteseditsprefno.getInt("key3", 0);
        Log.e("Alex Roe", "Quotes edit no:=" + quotesEditno);

        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        AdsLiner1 = findViewById(R.id.AdViewLayout1);
        // The ad container stays hidden until a banner actually loads.
        AdsLiner1.setVisibility(View.GONE);

        favouriteDatabaseHelper = new FavoutiteDatabase(Quotes.this);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the favourites screen only when the database holds at least one favourite;
                // otherwise it shows a hint toast.
                if (favouriteDatabaseHelper.getAllFavourite().isEmpty()) {
                    Toast.makeText(Quotes.this, "Add Favourite Quotes First", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Quotes.this, Fav_list.class);
                    startActivity(intent);
                }
            }
        });

        // When MainActivity.check is true, a banner is requested. The view stays GONE until
        // onAdLoaded fires, so no empty ad slot is shown.
        if (MainActivity.check == true) {
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        }

        String str = getString(R.string.stop_ad_key);

        // The listener set here on the same view also reveals the AdsLiner1 container once the
        // banner has loaded.
        if (MainActivity.check == true) {
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                    AdsLiner1.setVisibility(View.VISIBLE);
                }
            });

        }

        // The close button on the ad container starts the ad-removal purchase instead of just
        // hiding the ad.
        Button btn = findViewById(R.id.AdsCross1);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInAppPurchase(ITEM_SKU);
            }
        });

        // The purchase result decides the stored flag. OK stores check=false and restarts
        // MainActivity in a new task. An already-owned item stores the same flag without
        // restarting. A cancel or any other code is only logged.
        mBillingClient = BillingClient.newBuilder(Quotes.this).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    check = false;

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes this activity and everything under
                    // it, so the back button does not return here after a purchase.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    Log.w("ContentValues", "onPurchasesUpdated() Success : " + responseCode);

                } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
                    Log.i("ContentValues", "onPurchasesUpdated() \u2013 user cancelled the purchase flow \u2013 skipping");
                } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    check = false;
                    Log.w("ContentValues", "onPurchasesUpdated() got Already : " + responseCode);
                } else {
                    Log.w("ContentValues", "onPurchasesUpdated() got unknown resultCode: " + responseCode);
                }
            }


        }).build();

        // The connection has to be started before launchBillingFlow or queryPurchases can work.
        // Both callbacks are empty, so the setup outcome is not acted on here.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        stopAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An IllegalStateException thrown while starting the purchase becomes a toast
                // asking for an account, not a crash.
                try {

                    startInAppPurchase(ITEM_SKU);

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Quotes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // These static lists keep entries from any earlier instance. Without clearing them first,
        // opening the screen again would append every quote a second time.
        mPreviousQuotes.clear();
        list_Quotes.clear();
        if (mJson_Quotes_Array != null) {
            // Each element adds its 'quotes' string. An element that is not an object or lacks the
            // key throws JSONException and is skipped, so the list can be shorter than the array.
            for (int i = 0; i < mJson_Quotes_Array.length(); i++) {
                try {
                    jsonObj = mJson_Quotes_Array.getJSONObject(i);
                    objname = jsonObj.getString("quotes");
                    Log.d(name, "Quote is" + objname);
                    list_Quotes.add(objname);
                } catch (JSONException e) {
                    Log.d(name, "In JSONEXception");
                    e.printStackTrace();
                    e.getMessage();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        }


        // The helper is built again, and createDatabase runs on it before any row asks for
        // favourites. Click handlers read the field when clicked, so they use this instance.
        favouriteDatabaseHelper = new FavoutiteDatabase(Quotes.this);
        favouriteDatabaseHelper.createDatabase();


        // Maps the category number to a header title. Numbers with no branch, such as 0, 43 or 56,
        // leave the title that the layout sets.
        if (toolbar_text == 1) {
            header.setText(R.string.nav_home);
        } else if (toolbar_text == 2) {
            header.setText(R.string.quotes_amazing);
        } else if (toolbar_text == 3) {
            header.setText(R.string.quotes_anniversary);
        } else if (toolbar_text == 4) {
            header.setText(R.string.quotes_aprilfool);
        } else if (toolbar_text == 5) {
            header.setText(R.string.quotes_beautiful);
        } else if (toolbar_text == 6) {
            header.setText(R.string.quotes_bestfriends);
        } else if (toolbar_text == 7) {
            header.setText(R.string.quotes_beyourself);
        } else if (toolbar_text == 8) {
            header.setText(R.string.quotes_birthday);
        } else if (toolbar_text == 9) {
            header.setText(R.string.quotes_breakup);
        } else if (toolbar_text == 10) {
            header.setText(R.string.quotes_brokenheart);
        } else if (toolbar_text == 11) {
            header.setText(R.string.quotes_cheating);
        } else if (toolbar_text == 12) {
            header.setText(R.string.quotes_christmas);
        } else if (toolbar_text == 13) {
            header.setText(R.string.quotes_clever);
        } else if (toolbar_text == 14) {
            header.setText(R.string.quotes_cool);
        } else if (toolbar_text == 15) {
            header.setText(R.string.quotes_creative);
        } else if (toolbar_text == 16) {
            header.setText(R.string.quotes_crush);
        } else if (toolbar_text == 17) {
            header.setText(R.string.quotes_angry);
        } else if (toolbar_text == 18) {
            header.setText(R.string.quotes_decent);
        } else if (toolbar_text == 19) {
            header.setText(R.string.quotes_dirty);
        } else if (toolbar_text == 20) {
            header.setText(R.string.quotes_emotional);
        } else if (toolbar_text == 21) {
            header.setText(R.string.quotes_engagement);
        } else if (toolbar_text == 22) {
            header.setText(R.string.quotes_exam);
        } else if (toolbar_text == 23) {
            header.setText(R.string.quotes_experience);
        } else if (toolbar_text == 24) {
            header.setText(R.string.quotes_facebook);
        } else if (toolbar_text == 25) {
            header.setText(R.string.quotes_flirt);
        } else if (toolbar_text == 26) {
            header.setText(R.string.quotes_food);
        } else if (toolbar_text == 27) {
            header.setText(R.string.quotes_friendship);
        } else if (toolbar_text == 28) {
            header.setText(R.string.quotes_funny);
        } else if (toolbar_text == 29) {
            header.setText(R.string.quotes_girlsboys);
        } else if (toolbar_text == 30) {
            header.setText(R.string.quotes_goodluck);
        } else if (toolbar_text == 31) {
            header.setText(R.string.quotes_advice);
        } else if (toolbar_text == 32) {
            header.setText(R.string.quotes_annoying);
        } else if (toolbar_text == 33) {
            header.setText(R.string.quotes_hello);
        } else if (toolbar_text == 34) {
            header.setText(R.string.quotes_karma);
        } else if (toolbar_text == 35) {
            header.setText(R.string.quotes_kindness);
        } else if (toolbar_text == 36) {
            header.setText(R.string.quotes_kiss);
        } else if (toolbar_text == 37) {
            header.setText(R.string.quotes_life);
        } else if (toolbar_text == 38) {
            header.setText(R.string.quotes_longdistance);
        } else if (toolbar_text == 39) {
            header.setText(R.string.quotes_lonliness);
        } else if (toolbar_text == 40) {
            header.setText(R.string.quotes_lostlove);
        } else if (toolbar_text == 41) {
            header.setText(R.string.quotes_love);
        } else if (toolbar_text == 42) {
            header.setText(R.string.quotes_men);
        } else if (toolbar_text == 44) {
            header.setText(R.string.quotes_motivation);
        } else if (toolbar_text == 45) {
            header.setText(R.string.quotes_moveon);
        } else if (toolbar_text == 46) {
            header.setText(R.string.quotes_naughty);
        } else if (toolbar_text == 47) {
            header.setText(R.string.quotes_nice);
        } else if (toolbar_text == 48) {
            header.setText(R.string.quotes_oneliners);
        } else if (toolbar_text == 49) {
            header.setText(R.string.quotes_proverbs);
        } else if (toolbar_text == 50) {
            header.setText(R.string.quotes_relationship);
        } else if (toolbar_text == 51) {
            header.setText(R.string.quotes_romance);
        } else if (toolbar_text == 52) {
            header.setText(R.string.quotes_sad);
        } else if (toolbar_text == 53) {
            header.setText(R.string.quotes_seduction);
        } else if (toolbar_text == 54) {
            header.setText(R.string.quotes_attitude);
        } else if (toolbar_text == 55) {
            header.setText(R.string.quotes_sometimes);
        } else if (toolbar_text == 57) {
            header.setText(R.string.quotes_sweet);
        } else if (toolbar_text == 58) {
            header.setText(R.string.quotes_tears);
        } else if (toolbar_text == 59) {
            header.setText(R.string.quotes_topquotes);
        } else if (toolbar_text == 60) {
            header.setText(R.string.quotes_topstatus);
        } else if (toolbar_text == 61) {
            header.setText(R.string.quotes_truelove);
        } else if (toolbar_text == 62) {
            header.setText(R.string.quotes_wise);
        } else if (toolbar_text == 63) {
            header.setText(R.string.quotes_women);
        } else if (toolbar_text == 64) {
            header.setText(R.string.quotes_crazy);
        } else if (toolbar_text == 65) {
            header.setText(R.string.quotes_hate);
        } else if (toolbar_text == 66) {
            header.setText(R.string.quotes_insult);
        } else if (toolbar_text == 67) {
            header.setText(R.string.quotes_rude);
        }


        // With fewer than 25 quotes there is one page, so the spinner row is hidden and MyAdapter1
        // shows list_Quotes directly. With 25 or more, the spinner's initial selection callback
        // installs a MyAdapter page instead.
        if (list_Quotes.size() < 25) {
            spinner_linear.setVisibility(View.GONE);
            adapter1 = new MyAdapter1(Quotes.this, R.layout.custom_quoteslist, list_Quotes);
            list.setAdapter(adapter1);
            list.setItemsCanFocus(true);
            adapter1.notifyDataSetChanged();
        }

        // Ceiling division into pages of 25. For 60 quotes, 60/25 is 2 with remainder 10, so
        // pageCount becomes 3. An empty list gives 0 pages and an empty spinner.
        quoteCount = list_Quotes.size();
        pageCount = quoteCount / 25;
        if (quoteCount % 25 != 0) {
            pageCount++;
        }

        count = new String[pageCount];

        // Split the quotes into pages of 25, padding the last page with placeholders
        for (int i = 0; i < count.length; i++) {
            // Labels are one-based strings, while spinner positions and arraycount indices are
            // zero-based.
            count[i] = i + 1 + "";
            String[] singlesection2;
            singlesection2 = new String[25];
            try {

                for (itemIndex = 0; itemIndex < 25; itemIndex++) {

                    // A slot's quote index is itemIndex + 25*i. For the third page of 60 quotes (i
                    // = 2), slots 0–9 take indices 50–59 and slots 10–24 get the placeholder text
                    // that MyAdapter hides.
                    if (list_Quotes.size() > itemIndex + (i * (25))) {
                        singlesection2[itemIndex] = "" + list_Quotes.get(itemIndex + (i * (25)));
                    } else {
                        singlesection2[itemIndex] = "Alex";
                    }
                    Log.d("Alex", "\n" + (i * (25) + baseIndex));

                }
            } catch (Exception e) {
            }
            // Every page array has exactly 25 entries, so MyAdapter.getCount always returns 25,
            // whatever the real count on the last page.
            arraycount.add(singlesection2);
        }


        // The same spinner_item layout serves both the closed spinner and its drop-down rows.
        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(Quotes.this, R.layout.spinner_item, count);
        aa1.setDropDownViewResource(R.layout.spinner_item);
        spin.setAdapter(aa1);


        try {
            // Reads the Spinner's private mPopup field by reflection to cap the drop-down height:
            // 500 px normally, 300 px with five pages or fewer. Any failure leaves the platform's
            // default height.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spin);

            // Set popupWindow height to 500px
            popupWindow.setHeight(500);
            if (count.length <= 5) {
                popupWindow.setHeight(300);
            }
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
        // Each selection builds a fresh MyAdapter over that page's 25-slot array and records the
        // page index. The first, last, next and previous buttons only move the spinner, so this is
        // the one place a page gets shown.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.gc();
                Runtime.getRuntime().gc();
                clearCache();
                String[] dataSet = arraycount.get(position);
                adapter = new MyAdapter(Quotes.this, R.layout.custom_quoteslist, dataSet);
                // Must be set before the rows bind, because their handlers compute the absolute
                // index as position + page*25.
                page = position;
                list.setAdapter(adapter);
                list.setItemsCanFocus(true);
                adapter.notifyDataSetChanged();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                Runtime.getRuntime().gc();
                clearCache();
                // Selecting position 0 triggers onItemSelected, which shows the page. If the
                // spinner is already there, no selection event fires and the list stays as it is.
                // The saved-rows reset still runs either way.
                spin.setSelection(0);
                list_downloaded.clear();
                list_downloaded.add(50000);
            }
        });

        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                Runtime.getRuntime().gc();
                clearCache();
                // arraycount.size() - 1 is the last page; with no pages this is -1.
                spin.setSelection(arraycount.size() - 1);
                list_downloaded.clear();
                list_downloaded.add(50000);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                Runtime.getRuntime().gc();
                prev.setEnabled(true);
                clearCache();
                // Counted before the page moves; next and previous feed the same counter, so five
                // presses in any mix reach the prompt.
                ratecount++;
                try {

                    // Steps one page forward. When the new position equals the page count, it is
                    // reset to 0, so pressing next on the last page wraps to the first.
                    spin.setSelection(spin.getSelectedItemPosition() + 1);

                    if (spin.getSelectedItemPosition() == arraycount.size()) {
                        spin.setSelection(spin.getSelectedItemPosition() - arraycount.size());
                    }

                    if (spin.getSelectedItemPosition() == arraycount.size()) {
                        next.setEnabled(false);
                    }

                } catch (Exception e) {

                }

                list_downloaded.clear();
                list_downloaded.add(50000);
                // On the fifth turn, 'key' is stored as 1 and the dialog opens. If rate is 2,
                // every turn that is not the fifth resets ratecount to 0, so the count never
                // reaches 5 again.
                if (ratecount == 5) {
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", 1);
                    editor.apply();
                    ratingApp();
                    ratecount = 0;

                } else if (rate == 2) {
                    youtubrcount++;
                    ratecount = 0;
                }
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                Runtime.getRuntime().gc();
                next.setEnabled(true);
                clearCache();
                      try {

                // Steps back one page; from the first page (position 0) it wraps to the last.
                if (spin.getSelectedItemPosition() > 0) {
                prev.setEnabled(true);

                spin.setSelection(spin.getSelectedItemPosition() - 1);

            } else {

                if (spin.getSelectedItemPosition() == 0) {
                    spin.setSelection(arraycount.size() - 1);
                }
            }
        }catch(Exception e){}
                list_downloaded.clear();
                list_downloaded.add(50000);

                 // Unlike next, this handler increases the counter after the move; the rating
                 // logic that follows is the same.
                 ratecount++;

                if (ratecount == 5) {
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", 1);
                    editor.apply();
                    ratingApp();
                    ratecount = 0;

                } else if (rate == 2) {
                    youtubrcount++;
                    ratecount = 0;
                }
            }
        });


    }

    /**
     * Adapter for the single-page case. It always reads the shared list_Quotes: the constructor
     * keeps only the context, and items starts as a reference to the static field.
     */
    private class MyAdapter1 extends BaseAdapter {

        Context context;
        private ArrayList<String> items = list_Quotes;
        int resource;

        public MyAdapter1(Context context, int resource, ArrayList<String> items) {
            this.context = context;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Caches a row's child views so that recycled rows skip the findViewById lookups.
         */
        private class ViewHolder {

            public LinearLayout quotesTextLayout;
            public ViewHolder(View view) {
                quotes = view.findViewById(R.id.quotes);
                favourite = view.findViewById(R.id.favourite);
                like = view.findViewById(R.id.like);
                edit1 = view.findViewById(R.id.edit1);
                share = view.findViewById(R.id.share);
                copy = view.findViewById(R.id.copy);
                shareapp = view.findViewById(R.id.shareapp);
                quotesTextLayout = view.findViewById(R.id.QuotesTextLayout);
            }

            TextView quotes;
            ImageView favourite;
            ImageView edit1, copy, share, shareapp;
            ImageView like;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            View view;
            final ViewHolder viewHolder;

            // Inflates a row only when no recycled view is offered; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.custom_quoteslist, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.quotes.setText(items.get(position));
            // Listeners are set again on every bind; otherwise a recycled row would keep handlers
            // that capture its old position.
            viewHolder.quotesTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The first tap ever stores 3 under 'key3'; later taps leave the stored value
                    // alone because quotesEditno is no longer 0.
                    if (quotesEditno == 0) {
                        quoteseditsprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = quoteseditsprefno.edit();
                        quotesEditno = 3;
                        editor2.putInt("key3", quotesEditno);
                        editor2.apply();
                    }
                    Intent intent = new Intent(Quotes.this, OwnQuotes.class);
                    intent.putExtra("quotes1", "" + items.get(position));
                    // Sends position + page*25 under 'mira1'; for example, row 4 with page 1 sends
                    // 29.
                    intent.putExtra("mira1", position + (page * 25));

                    startActivity(intent);
                }
            });

            viewHolder.edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (quotesEditno == 0) {

                        quoteseditsprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = quoteseditsprefno.edit();
                        quotesEditno = 2;
                        editor2.putInt("key3", quotesEditno);
                        // commit writes to disk synchronously, so the value is stored before
                        // OwnQuotes is started.
                        editor2.commit();
                    }
                    Intent intent = new Intent(Quotes.this, OwnQuotes.class);
                    intent.putExtra("quotes", "" + items.get(position));
                    // This edit path sends the quote under 'quotes' and the plain row position
                    // under 'mira', while a tap on the text uses the 'quotes1' and 'mira1' keys.
                    intent.putExtra("mira", position);

                    startActivity(intent);
                }
            });

            viewHolder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is the quote followed by a fixed footer block between dashed
                    // separator lines.
                    ClipData clip = ClipData.newPlainText("Quotes", "" + items.get(position) + "\n----------------\nhttp://www.quotes-app.example\n----------------\n ");
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                }
            });
            viewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, appname);
                    share.putExtra(Intent.EXTRA_TEXT, "" + items.get(position) + "\n----------------\nhttp://www.quotes-app.example\n----------------\n ");
                    // The chooser lets the user pick any app that accepts plain text, with the app
                    // name as the subject.
                    startActivity(Intent.createChooser(share, "Share Status"));
                }
            });

            viewHolder.shareapp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    // Shares the app's link text, built from string resources. Any exception from
                    // building or starting the chooser is swallowed.
                    try {
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, appname);
                        String sAux = "\n" + getString(R.string.share_text) + "\n\n";
                        share.putExtra(Intent.EXTRA_TEXT, sAux + getString(R.string.applink));
                        startActivity(Intent.createChooser(share, "share link"));
                    } catch (Exception e) {
                    }

                }
            });

            // The first check uses the list_fav copy from the previous bind. The block below
            // reloads the list from the database and sets the icon again.
            if (list_fav.contains(items.get(position).toString())) {
                viewHolder.favourite.setImageResource(R.drawable.list_fav_fill);
            }
            if (!list_fav.contains(items.get(position).toString())) {
                viewHolder.favourite.setImageResource(R.drawable.list_fav_blank);
            }



            viewHolder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    adapter1.notifyDataSetChanged();


                    // From API 23, writing to storage needs a runtime grant. If it is missing, the
                    // permissions are requested and the tap ends, so the user must tap again after
                    // granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        } else {
                            ActivityCompat.requestPermissions(Quotes.this, PERMISSIONS_STORAGE, 1);
                            return;
                        }
                    }

                    // Renders the quote layout, as it appears on screen, into a bitmap of its
                    // current size. createBitmap throws if the width or height is zero.
                    Bitmap bitmap = Bitmap.createBitmap(viewHolder.quotesTextLayout.getWidth(), viewHolder.quotesTextLayout.getHeight(),
                            Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(bitmap);

                    viewHolder.quotesTextLayout.draw(c);

                    final ContentValues values = new ContentValues(3);
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "Draw On Me");
                    // A new MediaStore image entry is created first, and the bitmap is then
                    // streamed into it as a JPEG at quality 90. Exceptions while writing are only
                    // logged.
                    final Uri contentUriFile = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        OutputStream fos = getContentResolver().openOutputStream(contentUriFile);

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.close();
                        Toast.makeText(Quotes.this, "Quotes Saved in Gallery!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.v("EXCEPTION", e.getMessage());
                    }
                    Log.e("statusPosition", "position" + " " + position);

                    // The save icon is disabled on this row's current view.
                    viewHolder.like.setImageResource(R.drawable.list_download_dis);
                    viewHolder.like.setEnabled(false);
                }
            });

            // Reloads favourites from the database on every bind, so the icon follows changes made
            // on other screens, such as removals in the favourites list.
            try {
                list_fav = favouriteDatabaseHelper.getAllFavourite();

                if (list_fav.contains(items.get(position).toString())) {
                    viewHolder.favourite.setImageResource(R.drawable.list_fav_fill);
                }
                if (!list_fav.contains(items.get(position).toString())) {
                    viewHolder.favourite.setImageResource(R.drawable.list_fav_blank);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Toggles using list_fav from the latest bind: a quote already present is deleted, an
            // absent one is inserted. The notifyDataSetChanged call at the top requests a rebind,
            // which rereads the table after this handler returns.
            viewHolder.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    adapter1.notifyDataSetChanged();

                    if (list_fav.contains(items.get(position).toString())) {
                        viewHolder.favourite.setImageResource(R.drawable.list_fav_blank);
                        Toast.makeText(getApplicationContext(), "Removed from Favourite list", Toast.LENGTH_SHORT).show();
                        favouriteDatabaseHelper.delete(items.get(position).toString());

                    } else {
                        if (!list_fav.contains(items.get(position).toString())) {
                            favouriteDatabaseHelper.insertFavourite(items.get(position).toString());
                        }
                        Log.e("Quote", "Alex" + items.get(position).toString());
                        viewHolder.favourite.setImageResource(R.drawable.list_fav_fill);
                        Toast.makeText(getApplicationContext(), "Added to Favourite list", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return view;
        }
    }

    /**
     * Adapter for one page. items is one of the 25-slot arrays from arraycount, placeholder slots
     * included.
     */
    class MyAdapter extends BaseAdapter {

        Context context;
        String[] items;
        int resource;

        public MyAdapter(Context context, int resource, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView quotes;

            public ImageView favourite;
            public ImageView edit1, copy, share, shareapp;
            public ImageView like;
            public LinearLayout quotesTextLayout;

            public LinearLayout ll1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // The save icon is hidden once, at inflation, and nothing here makes it visible again,
            // so rows from this adapter never show it.
            if (convertView == null) {  // if it's not recycled, initialize some attributes
                convertView = LayoutInflater.from(context).inflate(R.layout.custom_quoteslist, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.ll1 = convertView.findViewById(R.id.linearcard);
                viewHolder.quotes = convertView.findViewById(R.id.quotes);
                viewHolder.favourite = convertView.findViewById(R.id.favourite);

                viewHolder.quotesTextLayout = convertView.findViewById(R.id.QuotesTextLayout);

                viewHolder.like = convertView.findViewById(R.id.like);
                viewHolder.like.setVisibility(View.GONE);

                viewHolder.edit1 = convertView.findViewById(R.id.edit1);
                viewHolder.share = convertView.findViewById(R.id.share);
                viewHolder.copy = convertView.findViewById(R.id.copy);
                viewHolder.shareapp = convertView.findViewById(R.id.shareapp);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                convertView.setTag(viewHolder);
            }
            viewHolder.quotesTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (quotesEditno == 0) {
                        quoteseditsprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = quoteseditsprefno.edit();
                        quotesEditno = 3;
                        editor2.putInt("key3", quotesEditno);
                        editor2.apply();
                    }
                    Intent intent = new Intent(Quotes.this, OwnQuotes.class);
                    intent.putExtra("quotes1", "" + items[position]);
                    intent.putExtra("mira1", position + (page * 25));
                    startActivity(intent);
                }
            });
            // Positions saved on this page show the disabled save icon; all others get the enabled
            // one. The 50000 seed never matches a position.
            if (list_downloaded.contains(position)) {
                viewHolder.like.setImageResource(R.drawable.list_download_dis);
                viewHolder.like.setEnabled(false);
            } else {
                viewHolder.like.setImageResource(R.drawable.list_download);
                viewHolder.like.setEnabled(true);
            }
            viewHolder.quotes.setText(items[position]);
            try {
                // Placeholder slots collapse the card, so a short last page shows only its real
                // quotes while still reporting 25 rows.
                if (items[position].equals("Alex")) {
                    viewHolder.ll1.setVisibility(View.GONE);
                } else {
                    viewHolder.ll1.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            viewHolder.edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quotesEditno == 0) {
                        quoteseditsprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = quoteseditsprefno.edit();
                        quotesEditno = 2;
                        editor2.putInt("key3", quotesEditno);
                        editor2.apply();
                    }
                    Intent intent = new Intent(Quotes.this, OwnQuotes.class);
                    intent.putExtra("quotes", "" + items[position]);

                    // Sends the absolute index position + page*25; on zero-based page 2, row 4
                    // gives 54.
                    intent.putExtra("mira", position + (page * 25));
                    startActivity(intent);
                }
            });


            viewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, appname);
                    share.putExtra(Intent.EXTRA_TEXT, items[position] + "\n----------------\nhttp://www.quotes-app.example\n----------------\n ");
                    startActivity(Intent.createChooser(share, "Share Status"));
                }
            });


            viewHolder.shareapp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, appname);
                    String sAux = "\n" + getString(R.string.share_text) + "\n\n";
                    share.putExtra(Intent.EXTRA_TEXT, sAux + getString(R.string.applink));
                    startActivity(Intent.createChooser(share, "choose one"));
                }
            });

            viewHolder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Quotes", items[position] + "\n----------------\nhttp://www.quotes-app.example\n----------------\n ");
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                }
            });
            try {
                // Rereads the favourites table for each bound row, so the icon matches the
                // database even after a toggle on another page.
                list_fav = favouriteDatabaseHelper.getAllFavourite();

                if (list_fav.contains(items[position].toString())) {
                    viewHolder.favourite.setImageResource(R.drawable.list_fav_fill);
                }
                if (!list_fav.contains(items[position].toString())) {
                    viewHolder.favourite.setImageResource(R.drawable.list_fav_blank);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Copied to a final local so that the anonymous listeners below can reach the holder.
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    // Requests a rebind. The rebind rereads the favourites table, which by then
                    // includes the insert or delete below.
                    adapter.notifyDataSetChanged();

                    if (list_fav.contains(items[position].toString())) {
                        finalViewHolder.favourite.setImageResource(R.drawable.list_fav_blank);
                        Toast.makeText(getApplicationContext(), "Removed from Favourite list", Toast.LENGTH_SHORT).show();
                        favouriteDatabaseHelper.delete(items[position].toString());

                    } else {
                        if (!list_fav.contains(items[position].toString())) {
                            favouriteDatabaseHelper.insertFavourite(items[position].toString());
                        }
                        Log.e("Quote", "Alex" + items[position].toString());
                        finalViewHolder.favourite.setImageResource(R.drawable.list_fav_fill);
                        Toast.makeText(getApplicationContext(), "Added to Favourite list", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            viewHolder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    clearCache();
                    adapter.notifyDataSetChanged();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        } else {
                            ActivityCompat.requestPermissions(Quotes.this, PERMISSIONS_STORAGE, 1);
                            return;
                        }
                    }
                    // Recorded before the image is written, so a later rebind disables this row's
                    // icon even if the write fails.
                    list_downloaded.add(position);
                    Bitmap bitmap = Bitmap.createBitmap(finalViewHolder.quotesTextLayout.getWidth(), finalViewHolder.quotesTextLayout.getHeight(),
                            Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(bitmap);

                    finalViewHolder.quotesTextLayout.draw(c);

                    final ContentValues values = new ContentValues(3);
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "Draw On Me");
                    final Uri contentUriFile = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        OutputStream fos = getContentResolver().openOutputStream(contentUriFile);

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.close();
                        // The icon is disabled only once the stream has closed without an
                        // exception.
                        finalViewHolder.like.setImageResource(R.drawable.list_download_dis);
                        finalViewHolder.like.setEnabled(false);

                        Toast.makeText(Quotes.this, "Quotes Saved in Gallery!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.v("EXCEPTION", e.getMessage());
                    }
                    Log.e("statusPosition", "position" + " " + position);

                }
            });

            return convertView;
        }

    }

    /**
     * Refreshes the single-page list on return, for example from the favourites screen, so
     * favourite icons are rebuilt. When the paged adapter is in use, adapter1 is null and the
     * exception is swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            adapter1.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void clearCache() {
    }

    private void LoadQuotes() {
    }

    /**
     * Reloads 'key3' each time the activity becomes visible, so the next tap on a row sees the
     * stored value.
     */
    @Override
    protected void onStart() {

        quoteseditsprefno = getApplicationContext().getSharedPreferences("effectno", MODE_PRIVATE);
        quotesEditno = quoteseditsprefno.getInt("key3", 0);
        Log.e("Quotes Name", "Quotes jason Name:-" + toolbar_text);
        super.onStart();
    }

    /**
     * Shows the custom rate dialog. It is not cancelable, so only its three buttons close it.
     */
    public void ratingApp() {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
                        // show() runs before setContentView because AlertDialog installs its
                        // default layout on first show, which would replace an earlier content
                        // view.
                        dialog.show();
            dialog.setContentView(R.layout.rate_us);
            dialog.setCancelable(false);
            Button rateButton = dialog.findViewById(R.id.bawesome);
            Button back1 = dialog.findViewById(R.id.breason);
            Button later = dialog.findViewById(R.id.blater);
            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Storing 2 stops further prompts, since the page-turn handlers then reset
                    // ratecount on every turn.
                    rate = 2;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(getString(R.string.applink));
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);

                }
            });

            back1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    rate = 2;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    // Feedback opens an email chooser; the message/rfc822 type offers apps that
                    // handle mail, and an ActivityNotFoundException becomes a toast.
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@quotes-app.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your App : " + appname);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " + appname + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    } catch (android.content.ActivityNotFoundException ex) {

                        Toast.makeText(Quotes.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            // Later only dismisses the dialog. 'key' stays 1 and ratecount was already reset, so
            // the prompt returns after five more turns.
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the purchase flow for the given product, then consumes every purchase the cached
     * query returns. Each successful consume stores check=false and shows a toast.
     */
    private void startInAppPurchase(String purchaseName) {
        ConsumeResponseListener Listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
            }
        };
        mBillingClient.consumeAsync("", Listener);

        BillingFlowParams flowParams = null;
        flowParams = BillingFlowParams.newBuilder()
                .setSku(purchaseName)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        mBillingClient.launchBillingFlow(Quotes.this, flowParams);
        // Returns the purchases already known at this moment; the result of the flow just launched
        // arrives later through onPurchasesUpdated.
        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);

        ConsumeResponseListener pListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();

                    Toast.makeText(getApplicationContext(), "Ads Stop", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "error..!", Toast.LENGTH_LONG).show();
                }
            }

        };
        // A null result, a null list or an empty list means nothing is consumed.
        if (purchasesResult != null && purchasesResult.getPurchasesList() != null && purchasesResult.getPurchasesList().size() > 0) {
            for (int iCount = 0; iCount < purchasesResult.getPurchasesList().size(); iCount++) {
                mBillingClient.consumeAsync(purchasesResult.getPurchasesList().get(iCount).getPurchaseToken(), pListener);
            }
        }
    }

}
