package com.example.main.myapplication9.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

/**
 * Loads the quotes asset named by QUOTES_NAME (a JSON array of objects with a "quotes" string)
 * into Quotes.mJson_Quotes_Array. The callers name the asset just after execute().
 */
public class LoadQuotesFromAssets extends AsyncTask<Void, Void, Void> {
    public static String QUOTES_NAME;
    private static final Random random = new Random();
    private final Context context;

    public LoadQuotesFromAssets(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... params) {
        awaitCaller();
        Quotes.mJson_Quotes_Array = readQuotes(QUOTES_NAME);
        return null;
    }

    /** Waits until the caller's step on the main thread, which names the asset, is over. */
    private static void awaitCaller() {
        final CountDownLatch callerDone = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callerDone.countDown();
            }
        });
        try {
            callerDone.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The quotes of the named asset, or null when it can't be read. */
    JSONArray readQuotes(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e("LoadQuotesFromAssets", "Cannot read quotes " + name, e);
            return null;
        }
    }

    public static int generateRandomQuoteNumber(JSONArray quotes) {
        return random.nextInt(quotes.length());
    }
}
