/*
 * Exercises the own-quotes path. The OwnQuotesImage tile opens the OwnQuotes editor, and saving
 * writes the text into OwnQuotesDatabase and starts OwnQuotesList. The list's cards answer a tap
 * by opening FavDisplay and a long press with a dialog whose items are open, copy, share and
 * delete. Deleting from that dialog, the delete button and a menu item each confirm through an
 * AlertDialog answered with answer. touch sends real motion events to the RecyclerView and
 * advances the main looper so the gesture reads as a tap or a long press; each save opens a new
 * editor, so stored quotes build up across calls within one test.
 */
package com.example.main.myapplication9.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.example.main.myapplication9.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own quotes: OwnQuotes, OwnQuotesDatabase and OwnQuotesList. */
public class OwnQuotesTest extends AppTest {

    static OwnQuotes openEditor() {
        SelectionActivity selection = start(SelectionActivity.class);
        selection.findViewById(R.id.OwnQuotesImage).performClick();
        return startedBy(selection, OwnQuotes.class);
    }

    /** Writes and saves a quote, and follows the editor to OwnQuotesList. */
    static OwnQuotesList save(String quote) {
        OwnQuotes editor = openEditor();
        ((EditText) editor.findViewById(R.id.own_quote_edit)).setText(quote);
        // save_quote must store the text and start OwnQuotesList; startedBy returns that list.
        editor.findViewById(R.id.save_quote).performClick();
        return startedBy(editor, OwnQuotesList.class);
    }

    static RecyclerView listOf(OwnQuotesList list) {
        return (RecyclerView) list.findViewById(R.id.card_recycler_view);
    }

    static String shownAt(OwnQuotesList list, int position) {
        // findViewByPosition returns null for a position that has no laid-out view, so callers
        // pass only positions that are showing.
        View card = listOf(list).getLayoutManager().findViewByPosition(position);
        return ((TextView) card.findViewById(R.id.quote_text)).getText().toString();
    }

    /** Touches the card at this position: a tap, or a press held for a long press. */
    static void touch(OwnQuotesList list, int position, boolean hold) {
        RecyclerView recycler = listOf(list);
        View card = recycler.getLayoutManager().findViewByPosition(position);
        // The touch lands at the centre of the card, in the recycler's coordinates, so the
        // recycler routes it to that card.
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        // Both events share this down time, so they read as one gesture.
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            // Idling past the long-press timeout, plus 200 ms, lets the pending long-press
            // callback fire while the finger is still down.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The idle past the double-tap timeout lets any handler that waits for a possible second
        // tap run before the test checks the result.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    static AlertDialog latestDialog() {
        // Returns the most recently shown dialog, cast to the support AlertDialog the tests
        // expect.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Answers the confirmation that is showing with its yes or no button. */
    static void answer(int button) {
        // button is a DialogInterface constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
        latestDialog().getButton(button).performClick();
        settle();
    }

    @Test
    public void ownQuotesTileOpensAnEditorWhoseSavedQuotesListInOrder() {
        OwnQuotes editor = openEditor();
        // A new editor starts with empty text.
        assertEquals("", ((EditText) editor.findViewById(R.id.own_quote_edit)).getText().toString());

        save("First of mine");
        OwnQuotesList list = save("Second of mine");
        assertEquals(View.GONE, list.findViewById(R.id.NoQuotesImage).getVisibility());
        assertEquals("First of mine", shownAt(list, 0));
        assertEquals("Second of mine", shownAt(list, 1));
        // The database keeps save order, with the first quote saved first.
        assertEquals(Arrays.asList("First of mine", "Second of mine"), new OwnQuotesDatabase(list).getAllOwnQuotes());
    }

    @Test
    public void savingEmptyTextSaysSoAndStoresNothing() {
        OwnQuotes editor = openEditor();
        ((EditText) editor.findViewById(R.id.own_quote_edit)).setText("   ");
        editor.findViewById(R.id.save_quote).performClick();
        assertEquals("Please write a quote first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(new OwnQuotesDatabase(editor).getAllOwnQuotes().isEmpty());
    }

    @Test
    public void emptyListShowsItsImageAndItsMenuAsksForQuotesFirst() {
        OwnQuotes editor = openEditor();
        editor.findViewById(R.id.my_quotes).performClick();
        OwnQuotesList list = startedBy(editor, OwnQuotesList.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.NoQuotesImage).getVisibility());

        // On an empty list this menu item only toasts; with quotes saved it asks to delete them
        // all, as the last test shows.
        shadowOf(list).clickMenuItem(R.id.action_settings1);
        assertEquals("Please Write and Saved your quotes first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensTheQuoteInFavDisplay() {
        save("Tap me");
        OwnQuotesList list = save("Not me");
        // Position 0 holds the first saved quote, so the tap must open Tap me and not the newer
        // one.
        touch(list, 0, false);
        FavDisplay display = startedBy(list, FavDisplay.class);
        assertEquals("Tap me", ((TextView) display.findViewById(R.id.display_text)).getText().toString());
    }

    @Test
    public void longPressOpensCopiesSharesAndDeletesThePressedQuote() {
        save("Keep me");
        OwnQuotesList list = save("Press me");

        touch(list, 1, true);
        // Item 0 of the long-press dialog opens the pressed quote in FavDisplay, passing its text
        // in the mylist1 extra.
        latestDialog().getListView().performItemClick(null, 0, 0);
        assertEquals("Press me", startedBy(list, FavDisplay.class).getIntent().getStringExtra("mylist1"));

        // A new long press opens the dialog again for each action.
        touch(list, 1, true);
        // Item 1 copies the pressed text to the clipboard.
        latestDialog().getListView().performItemClick(null, 1, 1);
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Press me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        touch(list, 1, true);
        // Item 2 starts an ACTION_SEND carrying the text.
        latestDialog().getListView().performItemClick(null, 2, 2);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Press me", share.getStringExtra(Intent.EXTRA_TEXT));

        touch(list, 1, true);
        // Item 3 asks for confirmation first; the yes button deletes only the pressed card,
        // leaving Keep me in both the adapter and the database.
        latestDialog().getListView().performItemClick(null, 3, 3);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Quotes has been deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, listOf(list).getAdapter().getItemCount());
        assertEquals(Collections.singletonList("Keep me"), new OwnQuotesDatabase(list).getAllOwnQuotes());
    }

    @Test
    public void deleteButtonAndMenuItemRemoveAllAfterAsking() {
        OwnQuotesList list = save("Delete me");
        list.findViewById(R.id.delete).performClick();
        // A no answer keeps the stored quote.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, new OwnQuotesDatabase(list).getAllOwnQuotes().size());

        list.findViewById(R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("All Quotes has been deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.NoQuotesImage).getVisibility());
        assertTrue(new OwnQuotesDatabase(list).getAllOwnQuotes().isEmpty());

        // A fresh save sets up the menu-item path; after yes, the adapter is null rather than
        // merely empty.
        OwnQuotesList again = save("Me too");
        shadowOf(again).clickMenuItem(R.id.action_settings1);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.NoQuotesImage).getVisibility());
        assertNull(listOf(again).getAdapter());
        assertTrue(new OwnQuotesDatabase(again).getAllOwnQuotes().isEmpty());
    }
}
