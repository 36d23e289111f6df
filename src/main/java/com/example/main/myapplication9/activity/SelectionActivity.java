/*
 * Home menu that sends the user to the categories, own-quotes, favourites and gifts screens.
 * onCreate records the screen width, may start the daily-quotes flow, routes every menu image and
 * label to one onClick, paints the header with a gradient, loads two banner ads when
 * MainActivity.check is set and copies each "quotes" string from the static JSON array into
 * Quotes.list_Quotes. A categories tap runs MyAsyncTask, which shows a blocking spinner, picks a
 * random quote in the background and then opens MainActivity. onStart rereads the edit counter and
 * the Youtube counter from preferences each time the screen becomes visible.
 */
package com.example.main.myapplication9.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.main.myapplication9.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionActivity extends AppCompatActivity implements View.OnClickListener {
    ProgressDialog progressBar;
    int progressBarStatus = 0;
    /**
     * Screen width in pixels, static so other classes can read it after this screen has been
     * created.
     */
    public static int width;
    String name;
    ArrayList<String> list_jokes = new ArrayList<>();
    String objname;

    /**
     * Static quote array shared across screens; while it is null, onCreate and MyAsyncTask skip
     * their JSON work and Quotes.list_Quotes stays empty.
     */
    public static JSONArray mJson_Quotes_Array;
    /**
     * Cleared at the start of each background task.
     */
    static ArrayList<String> mPreviousQuotes = new ArrayList<String>();
    JSONObject jsonObj = null;
    static String mPreviousQuote;


    ImageView categoriesimage, ownqutesimage, favouriteimage;
    Button categoriesButton, ownqutesButton, favouriteButton, promoButton;
    ImageView promoimage;
    TextView txt;
    /**
     * Loaded from key1 in onCreate, then replaced by key3 in onStart, which always runs
     * afterwards; a value of 2 is reset to 0 when the own-quotes screen is opened.
     */
    int quotesEditno = 0;
    SharedPreferences quoteseditsprefno;

    SharedPreferences youtubeSf;
    int youtubeno;

    private AdView mAdView, mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // savedInstanceState is null only on a first launch, so the daily-quotes redirect is not
        // repeated when the activity is recreated.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.getBoolean("Quotesoftheday")) {
                    // The static asset name is set before execute so the task loads that file.
                    DailyQuotesLoadQuotesFromAssets.QUOTES_NAME = "sorry.json";
                    new DailyQuotesLoadQuotesFromAssets(SelectionActivity.this).execute();
                    DisplayActivity.Download_AppName = "/Angry Quotes/";
                    Intent dailyIntent = new Intent(SelectionActivity.this, DailyQuotes.class);
                    startActivity(dailyIntent);
                }
            }
            // On a first creation this logs the field default 0, since onStart has not read the
            // preference yet.
            Log.e("YoutubeNo", "Value: " + youtubeno);
        }


        categoriesimage = findViewById(R.id.CategoriesImage);
        ownqutesimage = findViewById(R.id.OwnQuotesImage);
        favouriteimage = findViewById(R.id.FavouriteImage);
        promoimage = findViewById(R.id.GiftImage);

        categoriesButton = findViewById(R.id.Categoriestext);
        ownqutesButton = findViewById(R.id.OwnQuotestext);
        favouriteButton = findViewById(R.id.Favouritetext);
        promoButton = findViewById(R.id.Gifttext);

        txt = findViewById(R.id.textheader);

        // Each menu image and its label go to the same onClick, which picks the action from the
        // view id.
        categoriesimage.setOnClickListener(this);
        ownqutesimage.setOnClickListener(this);
        favouriteimage.setOnClickListener(this);
        promoimage.setOnClickListener(this);

        promoButton.setOnClickListener(this);

        categoriesButton.setOnClickListener(this);
        ownqutesButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        promoimage.setOnClickListener(this);

        quoteseditsprefno = getApplicationContext().getSharedPreferences("effectno", Context.MODE_PRIVATE);
        quotesEditno = quoteseditsprefno.getInt("key1", 0);

        // The gradient runs vertically from y = 0 to the text size, one line height; CLAMP extends
        // the end colours past that range.
        Shader textShader = new LinearGradient(0, 0, 0, txt.getTextSize(),
                getResources().getColor(R.color.red), getResources().getColor(R.color.box_button2),
                Shader.TileMode.CLAMP);
        txt.getPaint().setShader(textShader); // set the Shader

        // Banners are requested only when MainActivity.check is true.
        if (MainActivity.check) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // A banner that fails to load is set to GONE so it takes no space; a loaded one is
            // shown.
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    mAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });

            mAdView1 = findViewById(R.id.adView1);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
            mAdView1.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    mAdView1.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                }
            });


        }

        Log.e("Sam", "quoteseditno" + quotesEditno);
        // Cleared first so recreating the screen does not duplicate entries.
        Quotes.list_Quotes.clear();
        if (null != mJson_Quotes_Array) {
            for (int i = 0; i < mJson_Quotes_Array.length(); i++) {
                // The try sits inside the loop, so a bad entry skips only that element.
                try {
                    jsonObj = mJson_Quotes_Array.getJSONObject(i);
                    objname = jsonObj.getString("quotes");
                    Log.d(name, "Quote is" + objname);
                    Quotes.list_Quotes.add(objname);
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


    }

    @Override
    public void onClick(View view) {
        // Image and label for the same entry do the same thing, except that the own-quotes image
        // saves with commit and its label with apply.
        switch (view.getId()) {
            case R.id.CategoriesImage:
                new MyAsyncTask().execute();
                break;
            case R.id.OwnQuotesImage:
                // A value of 2 is reset to 0 and stored under key3, so the next onStart reads 0.
                if (quotesEditno == 2) {
                    quoteseditsprefno = getApplication().getSharedPreferences("effectno", Context.MODE_PRIVATE);
                    SharedPreferences.Editor effectnoedit = quoteseditsprefno.edit();
                    quotesEditno = 0;
                    effectnoedit.putInt("key3", quotesEditno);
                    effectnoedit.commit();
                }
                Log.e("Sam", "quoteseditno" + quotesEditno);

                Intent ownqutesIntent = new Intent(SelectionActivity.this, OwnQuotes.class);
                ownqutesIntent.putExtra("ownQuotes", 0);
                startActivity(ownqutesIntent);
                break;
            case R.id.FavouriteImage:
                startActivity(new Intent(this, Fav_list.class));
                break;
            // The gift image and label fall through to the same case.
            case R.id.GiftImage:
            case R.id.Gifttext:
                startActivity(new Intent(this, GiftsAndOffers.class));
                break;
            case R.id.Categoriestext:
                new MyAsyncTask().execute();
                break;
            case R.id.OwnQuotestext:
                if (quotesEditno == 2) {
                    quoteseditsprefno = getApplication().getSharedPreferences("effectno", Context.MODE_PRIVATE);
                    SharedPreferences.Editor effectnoedit = quoteseditsprefno.edit();
                    quotesEditno = 0;
                    effectnoedit.putInt("key3", quotesEditno);
                    effectnoedit.apply();
                }
                Intent ownqutesIntent1 = new Intent(SelectionActivity.this, OwnQuotes.class);
                ownqutesIntent1.putExtra("ownQuotes", 0);
                startActivity(ownqutesIntent1);
                break;
            case R.id.Favouritetext:
                startActivity(new Intent(this, Fav_list.class));
                break;

        }
    }

    /**
     * Shows a modal spinner, picks a random quote off the UI thread, then opens MainActivity and
     * closes the spinner.
     */
    private class MyAsyncTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            progressBar = new ProgressDialog(SelectionActivity.this);
            // Non-cancelable, so back cannot dismiss the spinner before onPostExecute.
            progressBar.setCancelable(false);
            progressBar.setMessage("Loading Please Wait...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);


            progressBar.show();


        }

        @Override
        protected Void doInBackground(Void... params) {

            mPreviousQuotes.clear();
            if (null != mJson_Quotes_Array) {
                try {
                    // Picks a random index into the shared array; the chosen quote is only logged.
                    final int id = LoadQuotesFromAssets.generateRandomQuoteNumber(mJson_Quotes_Array);
                    JSONObject jsonObj = mJson_Quotes_Array.getJSONObject(id);
                    String objname = jsonObj.getString("quotes");
                    Log.d(name, "Quote is" + objname);

                } catch (JSONException e) {
                    Log.d(name, "In JSONEXception");
                    e.printStackTrace();
                    e.getMessage();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the background step, so starting the activity and
            // dismissing the dialog are allowed here.
            Intent mainIntent = new Intent(SelectionActivity.this, MainActivity.class);


            startActivity(mainIntent);

            progressBar.dismiss();
            super.onPostExecute(result);
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(progress[0]);
            progressBar.setMax(100);

            progressBarStatus = 0;
            progressBar.show();

        }

    }

    @Override
    protected void onStart() {
        // Rereading here, before each return to this screen, picks up values other screens changed
        // while it was hidden.
        quoteseditsprefno = getApplicationContext().getSharedPreferences("effectno", Context.MODE_PRIVATE);
        quotesEditno = quoteseditsprefno.getInt("key3", 0);

        youtubeSf = getSharedPreferences("Youtube", MODE_PRIVATE);
        youtubeno = youtubeSf.getInt("yTube", 0);
        Log.e("YoutubeNo", "Value: " + youtubeno);

        super.onStart();
    }
}
