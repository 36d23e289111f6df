/*
 * Robolectric tests that drive the app from SelectionActivity and from MainActivity's drawer and
 * home fragment into Quotes, comparing what is shown with the asset JSON read separately by
 * AppTest.assetQuotes. They cover paging, the rating prompt, row actions, locked categories and
 * saving a quote image. Gallery is a ContentProvider registered under MediaStore's authority, so a
 * saved image ends up in a temp file the test can read.
 */
package com.example.main.myapplication9.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.example.main.myapplication9.R;
import com.example.main.myapplication9.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the Categories tile, the home fragment and the Quotes screen. */
public class CategoryQuotesTest extends AppTest {

    /**
     * A view with that id that is not a TextView throws ClassCastException, and a missing view
     * throws NullPointerException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The row is scrolled into view first, since a ListView has child views only for visible rows.
     */
    static String quoteIn(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.quotes)).getText().toString();
    }

    @Test
    public void startShowsTheHeaderAndFourTiles() {
        // start() calls setup(), so the activity is created, resumed and made visible before the
        // texts are read.
        SelectionActivity selection = start(SelectionActivity.class);

        assertEquals("Quotes for Every Mood", text(selection, R.id.textheader));
        assertEquals("Categories", text(selection, R.id.Categoriestext));
        assertEquals("Own Quotes", text(selection, R.id.OwnQuotestext));
        assertEquals("Favourite", text(selection, R.id.Favouritetext));
        assertEquals("Gift", text(selection, R.id.Gifttext));
    }

    @Test
    public void categoriesTileShowsLoadingThenMainActivityWithItsHome() throws Exception {
        final SelectionActivity selection = start(SelectionActivity.class);
        // The tile click shows a ProgressDialog while loading runs on a background thread, so the
        // latest dialog is that one.
        selection.findViewById(R.id.Categoriestext).performClick();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The dialog is checked once MainActivity's Intent has been recorded, which proves loading
        // ended and dismissed the dialog before starting it.
        waitFor(() -> shadowOf(selection).peekNextStartedActivity() != null);
        assertFalse(loading.isShowing());
        MainActivity main = startedBy(selection, MainActivity.class);

        assertEquals("Sorry Quotes", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void homeOpensTheFreeMainQuotesAsCategoryOne() throws Exception {
        // openQuotes clicks home_quotes, waits until the array is loaded and then builds Quotes
        // from the Intent it recorded.
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);

        // 0 is the default passed here, so a 1 shows that the click wrote the key.
        assertEquals(1, prefs("KeyCategory").getInt("category", 0));
        assertEquals("Sorry Quotes", text(quotes, R.id.header));
        List<String> sorry = assetQuotes("sorry.json");
        assertEquals(sorry.get(0), quoteIn((ListView) quotes.findViewById(R.id.list), 0));
    }

    @Test
    public void quotesPagesByTwentyFiveAndHidesTheLastPagesPadding() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        List<String> sorry = assetQuotes("sorry.json");
        Spinner spin = (Spinner) quotes.findViewById(R.id.spin);
        ListView list = (ListView) quotes.findViewById(R.id.list);
        // Two pages of 25 rows each: on page 2 rows 0 to 4 show entries 25 to 29 and rows 5 to 24
        // have their card GONE, so sorry.json holds 30 quotes.
        assertEquals(2, spin.getCount());
        assertEquals(25, list.getAdapter().getCount());

        quotes.findViewById(R.id.next).performClick();
        settle();
        // next moves to page 1, counting from 0.
        assertEquals(1, spin.getSelectedItemPosition());
        assertEquals(sorry.get(25), quoteIn(list, 0));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.linearcard).getVisibility());
        assertEquals(View.GONE, row(list, 5).findViewById(R.id.linearcard).getVisibility());

        // next on the last page wraps to page 0, and prev from there goes back to page 1.
        quotes.findViewById(R.id.next).performClick();
        settle();
        assertEquals(0, spin.getSelectedItemPosition());
        quotes.findViewById(R.id.prev).performClick();
        settle();
        assertEquals(1, spin.getSelectedItemPosition());
        // first and last jump straight to pages 0 and 1.
        quotes.findViewById(R.id.first).performClick();
        settle();
        assertEquals(sorry.get(0), quoteIn(list, 0));
        quotes.findViewById(R.id.last).performClick();
        settle();
        assertEquals(sorry.get(25), quoteIn(list, 0));
    }

    /**
     * Makes five alternating page moves, starting with next. It returns the latest AlertDialog,
     * which is an earlier one when no new dialog appeared, and the assertSame checks below rely on
     * that.
     */
    static AlertDialog movePagesFiveTimes(Quotes quotes) {
        for (int i = 0; i < 5; i++) {
            quotes.findViewById(i % 2 == 0 ? R.id.next : R.id.prev).performClick();
            settle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void fivePageMovesAskForARatingUntilLaterOrRate() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        // No dialog appears before any page move.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AlertDialog first = movePagesFiveTimes(quotes);
        // Later closes the dialog, and five more moves bring it back.
        first.findViewById(R.id.blater).performClick();
        assertFalse(first.isShowing());

        AlertDialog second = movePagesFiveTimes(quotes);
        // Rate opens the store link with ACTION_VIEW and stores 2 under "key" in "My Pref". Five
        // further moves show no new dialog, so the latest is still this object.
        second.findViewById(R.id.bawesome).performClick();
        Intent market = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(quotes.getString(R.string.applink), market.getDataString());
        assertEquals(2, prefs("My Pref").getInt("key", 0));
        assertSame(second, movePagesFiveTimes(quotes));
    }

    @Test
    public void rateDialogsTellUsWhyWritesAnEmailAndAsksNoMore() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        AlertDialog dialog = movePagesFiveTimes(quotes);
        // The started Intent wraps the email in EXTRA_INTENT. As with rating, the prompt does not
        // come back afterwards.
        dialog.findViewById(R.id.breason).performClick();

        Intent email = shadowOf(quotes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("I did not like your App"));
        assertSame(dialog, movePagesFiveTimes(quotes));
    }

    @Test
    public void quoteActionsCopyShareAndOpenTheEditor() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        String quote = assetQuotes("sorry.json").get(0);
        ViewGroup row = (ViewGroup) row((ListView) quotes.findViewById(R.id.list), 0);

        clickIn(row, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // startsWith allows more text after the quote in the clip.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(quote));

        clickIn(row, R.id.share);
        Intent share = shadowOf(quotes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote));

        // shareapp shares a text that ends with the app's store link.
        clickIn(row, R.id.shareapp);
        Intent shareApp = shadowOf(quotes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shareApp.getStringExtra(Intent.EXTRA_TEXT).endsWith(quotes.getString(R.string.applink)));

        // Both the edit button and a tap on the quote text open OwnQuotes with the row's quote
        // already in the box.
        clickIn(row, R.id.edit1);
        OwnQuotes editor = startedBy(quotes, OwnQuotes.class);
        assertEquals(quote, ((EditText) editor.findViewById(R.id.own_quote_edit)).getText().toString());

        clickIn(row, R.id.QuotesTextLayout);
        OwnQuotes tapped = startedBy(quotes, OwnQuotes.class);
        assertEquals(quote, ((EditText) tapped.findViewById(R.id.own_quote_edit)).getText().toString());
    }

    @Test
    public void lockedDrawerCategoryOpensNothingUntilBoughtAndStartedAgain() throws Exception {
        MainActivity main = startMain();
        // Without a purchase the locked item starts nothing and check_cat stays at 0.
        tapDrawer(main, R.id.quotes1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, prefs("payment_cat").getInt("check_cat", 0));

        // After the purchase the first tap only records the unlock and asks for a restart; a fresh
        // MainActivity then opens the category, whose list_Quotes matches amazing.json in order.
        BillingClient.buyForTest("unlock.pro");
        tapDrawer(main, R.id.quotes1);
        assertEquals("categories unlocked......Please Restart Application", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Quotes quotes = openQuotes(startMain(), R.id.quotes1);
        assertEquals("Amazing Quotes", text(quotes, R.id.header));
        assertEquals(assetQuotes("amazing.json"), Quotes.list_Quotes);
    }

    @Test
    public void everyDrawerCategoryOpensItsOwnQuotesUnderItsTitle() throws Exception {
        // unlockCategories buys, taps a locked item so the unlock is recorded, then starts
        // MainActivity again.
        MainActivity main = unlockCategories();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        Set<String> firstQuotes = new HashSet<>();
        for (int i = 6; i < menu.size(); i++) { // the categories follow home, about, two links, gift and stop ads
            // The array is reset so that openQuotes waits for this category's load and does not
            // return at once on the previous array.
            Quotes.mJson_Quotes_Array = null;
            Quotes quotes = openQuotes(main, menu.getItem(i).getItemId());
            assertEquals(menu.getItem(i).getTitle(), text(quotes, R.id.header));
            // add returns false on a repeat, so each category's first quote must differ from every
            // other one.
            assertTrue(firstQuotes.add(Quotes.list_Quotes.get(0)));
        }
        // Every round adds one quote, so 64 distinct quotes from index 6 means the menu has 70
        // items: 6 fixed ones and 64 categories.
        assertEquals(64, firstQuotes.size());
    }

    /** The device's gallery: keeps the one image written to it. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by openFile, and still null until the app opens a stream to write.
         */
        File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets id 1 appended, which is enough for the one image.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each open makes a fresh temp file, so image points to the last one written.
                image = File.createTempFile("gallery", ".jpg");
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void downloadAsksForStorageThenSavesTheQuoteAsAJpegInTheGallery() throws Exception {
        // Registered under MediaStore.AUTHORITY, this provider gets the app's gallery insert and
        // file write.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // quotes1 is a locked category, so the categories are unlocked first.
        Quotes quotes = openQuotes(unlockCategories(), R.id.quotes1);
        ViewGroup row = (ViewGroup) row((ListView) quotes.findViewById(R.id.list), 0);

        // Without the storage permission the click only requests it, with request code 1, and
        // writes nothing.
        clickIn(row, R.id.like);
        assertEquals(1, shadowOf(quotes).getLastRequestedPermission().requestCode);
        assertNull(gallery.image);

        // After the grant at application level, the next click's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickIn(row, R.id.like);
        assertEquals("Quotes Saved in Gallery!", ShadowToast.getTextOfLatestToast());
        byte[] jpeg = Files.readAllBytes(gallery.image.toPath());
        // A JPEG starts with the marker bytes FF D8; masking with 0xFF stops sign extension, so
        // (0xFF << 8) | 0xD8 gives 0xFFD8.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        // After a save, the like button of that row is disabled.
        assertFalse(row.findViewById(R.id.like).isEnabled());
    }
}
