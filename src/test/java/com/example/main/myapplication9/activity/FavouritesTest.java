/*
 * Drives the favourite heart on each row of the Quotes list and checks three effects of a tap: the
 * toast, the heart drawable switching between list_fav_blank and list_fav_fill, and the rows
 * stored in FavoutiteDatabase. The same stored favourites then feed the fav button of Quotes and
 * the Favourite tile of SelectionActivity, both of which open Fav_list. A tapped Fav_list item
 * opens FavDisplay. heartOf and tapHeart find the heart inside a given row of the list.
 */
package com.example.main.myapplication9.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.main.myapplication9.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: the heart in Quotes, Fav_list and FavDisplay. */
public class FavouritesTest extends AppTest {

    /**
     * Returns the resource id the heart's drawable was created from, which lets a test tell the
     * blank heart from the filled one.
     */
    static int heartOf(Quotes quotes, int position) {
        ImageView heart = (ImageView) row((ListView) quotes.findViewById(R.id.list), position).findViewById(R.id.favourite);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    static void tapHeart(Quotes quotes, int position) {
        row((ListView) quotes.findViewById(R.id.list), position).findViewById(R.id.favourite).performClick();
        // Called after the click, before any assertion reads the toast, the heart or the database.
        settle();
    }

    @Test
    public void heartAddsAQuoteToFavouritesAndASecondTapRemovesIt() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        String quote = assetQuotes("sorry.json").get(0);
        assertEquals(R.drawable.list_fav_blank, heartOf(quotes, 0));

        tapHeart(quotes, 0);
        assertEquals("Added to Favourite list", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.list_fav_fill, heartOf(quotes, 0));
        assertEquals(Arrays.asList(quote), new FavoutiteDatabase(quotes).getAllFavourite());

        tapHeart(quotes, 0);
        assertEquals("Removed from Favourite list", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.list_fav_blank, heartOf(quotes, 0));
        assertTrue(new FavoutiteDatabase(quotes).getAllFavourite().isEmpty());
    }

    @Test
    public void favButtonAsksForFavouritesFirstThenOpensTheList() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        quotes.findViewById(R.id.fav).performClick();
        assertEquals("Add Favourite Quotes First", ShadowToast.getTextOfLatestToast());
        // With no favourite saved, the button only shows the toast and starts nothing.
        assertNull(shadowOf(quotes).getNextStartedActivity());

        tapHeart(quotes, 1);
        quotes.findViewById(R.id.fav).performClick();
        startedBy(quotes, Fav_list.class);
    }

    @Test
    public void favouriteTileListsTheSavedQuotesInOrderAndOpensOne() throws Exception {
        Quotes quotes = openQuotes(startMain(), R.id.nav_home);
        List<String> sorry = assetQuotes("sorry.json");
        // Row 2 is saved before row 0, so the expected Fav_list order (asset quote 2 first, then
        // 0) shows that the list follows the order of saving, not the order of the asset.
        tapHeart(quotes, 2);
        tapHeart(quotes, 0);

        SelectionActivity selection = start(SelectionActivity.class);
        selection.findViewById(R.id.FavouriteImage).performClick();
        Fav_list favourites = startedBy(selection, Fav_list.class);
        ListView list = (ListView) favourites.findViewById(R.id.fav_list_view);
        assertEquals(Arrays.asList(sorry.get(2), sorry.get(0)), Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1)));
        assertEquals(2, list.getCount());

        // Item 1 is asset quote 0, the second one saved, and FavDisplay must show that text.
        shadowOf(list).performItemClick(1);
        FavDisplay display = startedBy(favourites, FavDisplay.class);
        assertEquals(sorry.get(0), ((TextView) display.findViewById(R.id.display_text)).getText().toString());
    }

    @Test
    public void favouriteTileWithNoFavouritesSaysSo() {
        SelectionActivity selection = start(SelectionActivity.class);
        // Favouritetext is tapped here and FavouriteImage in the test above, so both parts of the
        // tile must open Fav_list. With nothing saved, the list is empty and a toast asks for
        // favourites.
        selection.findViewById(R.id.Favouritetext).performClick();
        Fav_list favourites = startedBy(selection, Fav_list.class);
        assertEquals("Add Favourite Quotes First", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) favourites.findViewById(R.id.fav_list_view)).getCount());
    }
}
