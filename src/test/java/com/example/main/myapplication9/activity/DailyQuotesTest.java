/*
 * Checks what SelectionActivity does when its intent carries the Quotesoftheday flag. It starts
 * DailyQuotes showing a quote from the sorry.json asset, and the Quotes list it fills holds those
 * quotes once, even after two recreations. A start without the flag starts no further activity.
 * Each flagged start goes through startWithQuoteOfTheDay, which waits for the static quote array
 * to be set before any assertion reads it.
 */
package com.example.main.myapplication9.activity;

import android.content.Intent;
import android.widget.TextView;

import com.example.main.myapplication9.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quote of the day. */
public class DailyQuotesTest extends AppTest {

    /** Starts SelectionActivity as for the quote of the day, and waits until its quotes are read. */
    private static ActivityController<SelectionActivity> startWithQuoteOfTheDay() throws Exception {
        // The flag is set to true here; plainStartOpensNoQuoteOfTheDay starts without it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionActivity.class).putExtra("Quotesoftheday", true);
        ActivityController<SelectionActivity> selection = Robolectric.buildActivity(SelectionActivity.class, intent).setup();
        // mJson_Quotes_Array is a static field that becomes non-null once the quotes are read, so
        // waitFor polls it before the caller reads any quotes.
        waitFor(() -> SelectionActivity.mJson_Quotes_Array != null);
        return selection;
    }

    @Test
    public void quoteOfTheDayShowsOneOfTheMainQuotes() throws Exception {
        SelectionActivity selection = startWithQuoteOfTheDay().get();
        DailyQuotes daily = startedBy(selection, DailyQuotes.class);
        String shown = ((TextView) daily.findViewById(R.id.display_text)).getText().toString();
        assertTrue(shown, assetQuotes("sorry.json").contains(shown));
    }

    @Test
    public void startMadeAgainListsTheQuotesOfTheDayOnce() throws Exception {
        // Two recreations run the create path three times in all, so the equality with the asset
        // list catches quotes appended again on each pass.
        startWithQuoteOfTheDay().recreate().recreate();
        assertEquals(assetQuotes("sorry.json"), Quotes.list_Quotes);
    }

    @Test
    public void plainStartOpensNoQuoteOfTheDay() {
        assertNull(shadowOf(start(SelectionActivity.class)).getNextStartedActivity());
    }
}
