/*
 * Shows the user's own saved quotes from OwnQuotesDatabase in a RecyclerView and lets the user
 * open, copy, share or delete one, or delete all of them. onCreate loads the quotes into
 * list_ownQuotes, and initViews then builds the DataAdapter from that same list, so single
 * deletions must update the database, the list and the adapter together. A tap or the long-press
 * Open action sends the quote text to FavDisplay. Delete-all can be reached from both the delete
 * button and the action_settings1 menu item. Banner ads load only when MainActivity.check is true.
 */
package com.example.main.myapplication9.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.main.myapplication9.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thesurix.gesturerecycler.DefaultItemClickListener;
import com.thesurix.gesturerecycler.RecyclerItemTouchListener;

import java.util.ArrayList;

public class OwnQuotesList extends AppCompatActivity {
    /**
     * Created in onCreate; loading, single deletes and delete-all all go through this helper.
     */
    OwnQuotesDatabase ownQuotesDatabaseHelper;
    ImageView imageView;
    Toolbar toolbar;
    /**
     * Holds the most recently built confirmation dialog, whether it came from the delete button,
     * the menu item or a long-press delete; each new dialog replaces the previous one.
     */
    AlertDialog alertDialog;
    RecyclerView recyclerView;
    String appname;
    String selectedQuote;
    /**
     * Shared with the DataAdapter built in initViews, and the touch handlers index into it by
     * position, so its entries must stay in step with the adapter's rows.
     */
    ArrayList<String> list_ownQuotes=new ArrayList<String>();
    ArrayList<String> quoteList;
    AdView mAdView;
    /**
     * Starts at 0 and is set to 2 on the first open, so the preference write in the open handlers
     * happens at most once for each instance of this activity.
     */
    int favdisplaycategory=0;
    int index;
    Cursor cursor;
    SharedPreferences sprefno;
    int position;
    CardView cardView;
    Button delete;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_quotes_list);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.own_text);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.text_color));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back icon just closes this screen.
                finish();
            }
        });

        // Kept for use as the subject line when a quote is shared.
        appname=getString(R.string.app_name);
        delete=findViewById(R.id.delete);
        recyclerView = findViewById(R.id.card_recycler_view);
        imageView=findViewById(R.id.NoQuotesImage);
        // Hidden by default and shown only when the database holds no quotes.
        imageView.setVisibility(View.GONE);
        ownQuotesDatabaseHelper=new OwnQuotesDatabase(this);
        // Replaces the empty initial list with the database contents before initViews hands it to
        // the adapter.
        list_ownQuotes=ownQuotesDatabaseHelper.getAllOwnQuotes();
        if(ownQuotesDatabaseHelper.getAllOwnQuotes().isEmpty() )
            imageView.setVisibility(View.VISIBLE);

        // Must run after list_ownQuotes is loaded, because the adapter is created from it.
        initViews();
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initViews always sets an adapter, so it is null here only after a delete-all has
                // already run on this screen.
                if(recyclerView.getAdapter()==null){
                    alertDialog.dismiss();
                    Toast.makeText(OwnQuotesList.this,"Please Write some quotes first", Toast.LENGTH_SHORT).show();
                }
                else {
                    // A wipe cannot be undone, so the user must confirm it first.
                    AlertDialog.Builder builder = new AlertDialog.Builder(OwnQuotesList.this);

                    builder.setMessage("Are you sure, You want to delete All Quotes?");

                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Removing the adapter blanks the list on screen. list_ownQuotes itself
                            // keeps its entries.
                            recyclerView.setAdapter(null);
                            ownQuotesDatabaseHelper.deleteAllOwnQuotes();
                            // The database is now empty, so the placeholder image takes the list's
                            // place.
                            imageView.setVisibility(View.VISIBLE);
                            Toast.makeText(OwnQuotesList.this, "All Quotes has been deleted", Toast.LENGTH_SHORT).show();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
        // MainActivity.check is a static flag; when it is false, no ad request is made and the ad
        // view stays as the layout defines it.
        if (MainActivity.check) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner is shown only after a successful load and hidden when the load fails, so
            // a failed request leaves no blank space.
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
        }

    }
    private void initViews() {

        // Declares that adapter changes never resize the RecyclerView itself, which lets it skip a
        // relayout on each insert or removal.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Declared final so the nested delete handler can call notifyItemRemoved on this same
        // adapter.
        final DataAdapter adapter = new DataAdapter(list_ownQuotes);
        recyclerView.setAdapter(adapter);
        // Routes taps, long presses and double taps on rows to the callbacks below.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(OwnQuotesList.this, new DefaultItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position) {


                // The row index comes from the touched view's layout position rather than the
                // callback argument. For example, tapping the third row gives 2, which opens
                // list_ownQuotes.get(2).
                int mposition = recyclerView.getChildLayoutPosition(view);
                String quote = list_ownQuotes.get(mposition);
                // The first open stores 2 under "key1" in the "effectno" preferences, and the
                // field change stops later opens from writing it again.
                if (favdisplaycategory == 0) {
                    sprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                    final SharedPreferences.Editor editor = sprefno.edit();
                    favdisplaycategory = 2;
                    editor.putInt("key1", favdisplaycategory);
                    editor.apply();
                }
                Intent intent = new Intent(OwnQuotesList.this, FavDisplay.class);
                // FavDisplay receives only the quote text, under the "mylist1" extra.
                intent.putExtra("mylist1", quote);
                startActivity(intent);

                // Returning false leaves the event unconsumed.
                return false;



            }

            @Override
            public void onItemLongPress(final View view, final int position) {
                // The long-press position is used directly as the list index, and the Share, Copy
                // and Delete handlers below use the same position.
                selectedQuote =list_ownQuotes.get(position).toString();

                // The order of these labels fixes the value of which: 0 is Open, 1 is Copy, 2 is
                // Share and 3 is Delete.
                final CharSequence[] items = { "Open","Copy","Share","Delete"};


                AlertDialog.Builder builder = new AlertDialog.Builder(OwnQuotesList.this);

                builder.setItems(items, new DialogInterface.OnClickListener() {


                            public void onClick(DialogInterface dialog, int which)

                            {
                        if (items[which] == "Open") {


                            // Open follows the same steps as a plain tap: look up the row from the
                            // pressed view, write the preference once, then launch FavDisplay.
                            int mposition = recyclerView.getChildLayoutPosition(view);
                            String quote = list_ownQuotes.get(mposition);
                            if (favdisplaycategory == 0) {
                                sprefno = getApplication().getSharedPreferences("effectno", MODE_PRIVATE);
                                final SharedPreferences.Editor editor = sprefno.edit();
                                favdisplaycategory = 2;
                                editor.putInt("key1", favdisplaycategory);
                                editor.apply();
                            }
                            Intent intent = new Intent(OwnQuotesList.this, FavDisplay.class);
                            intent.putExtra("mylist1", quote);
                            startActivity(intent);


                        }
                        if (items[which] == "Delete") {




                            // A second dialog, nested inside the item menu, asks for confirmation
                            // before a single quote is deleted.
                            AlertDialog.Builder builder = new AlertDialog.Builder(OwnQuotesList.this);

                            builder.setMessage("Are you sure, You want to delete?");

                            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The text is read from the list before the list entry is
                                    // removed, because the database deletes by that text. The list
                                    // removal and notifyItemRemoved then keep the adapter's rows
                                    // in sync with the list.
                                    ownQuotesDatabaseHelper.delete(list_ownQuotes.get(position).toString());
                                    list_ownQuotes.remove(position);
                                    adapter.notifyItemRemoved(position);
                                    Toast.makeText(OwnQuotesList.this, "Quotes has been deleted", Toast.LENGTH_SHORT).show();


                                }
                            });
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            alertDialog = builder.create();
                            alertDialog.show();


                        }

                        if (items[which] == "Share")

                        {

                            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            String Body = list_ownQuotes.get(position).toString();
                            // The share subject is always the app name, and the body is the quote
                            // text.
                            String Sharesub = "" + appname;
                            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Sharesub);
                            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, Body);
                            // Starts ACTION_SEND directly, without a chooser, using the plain-text
                            // type set above.
                            startActivity(sendIntent);

                        }
                        if (items[which] == "Copy")

                        {


                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // Copies the quote as plain text to the primary clip, under the label
                            // "Jokes".
                            ClipData clip = ClipData.newPlainText("Jokes", list_ownQuotes.get(position).toString());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();


                        }
                    }




                }
                );



                builder.show();


            }

            @Override
            public boolean onDoubleTap(View view, int position) {
                // Double taps are not handled and are passed on.
                return false;
            }


        }));

        // This button has nothing to do with the quotes; it only opens GiftsAndOffers.
        ImageView fab1 = findViewById(R.id.fab);


        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftsAndOffers.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (MainActivity.navItemIndex == 0) {
            // Every navItemIndex from 0 to 6 inflates the same main2 menu. Any other value leaves
            // the menu empty, so action_settings1 is present only in those seven cases.
            getMenuInflater().inflate(R.menu.main2, menu);

        } else if (MainActivity.navItemIndex == 1) {
            getMenuInflater().inflate(R.menu.main2, menu);

        } else if (MainActivity.navItemIndex == 2) {
            getMenuInflater().inflate(R.menu.main2, menu);

        } else if (MainActivity.navItemIndex == 3) {
            getMenuInflater().inflate(R.menu.main2, menu);

        } else if (MainActivity.navItemIndex == 4) {
            getMenuInflater().inflate(R.menu.main2, menu);

        } else if (MainActivity.navItemIndex == 5) {
            getMenuInflater().inflate(R.menu.main2, menu);

        } else if (MainActivity.navItemIndex == 6) {
            getMenuInflater().inflate(R.menu.main2, menu);

        }


        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {


        if (item.getItemId() == R.id.action_settings1) {
            // The check reads the database rather than list_ownQuotes, so it still sees an empty
            // state after a delete-all.
            if(!ownQuotesDatabaseHelper.getAllOwnQuotes().isEmpty()){
                // As with the delete button, a null adapter means the list was already wiped on
                // this screen.
                if(recyclerView.getAdapter()==null){
                    alertDialog.dismiss();

                    Toast.makeText(this,"Please select some favourite quotes", Toast.LENGTH_SHORT).show();
                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setMessage("Are you sure, You want to delete All Quotes?");

                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            recyclerView.setAdapter(null);
                            ownQuotesDatabaseHelper.deleteAllOwnQuotes();
                            // The database is read again to confirm the wipe before the icon is
                            // greyed out and the item disabled, so the menu cannot start another
                            // delete-all.
                            if(ownQuotesDatabaseHelper.getAllOwnQuotes().isEmpty()) {
                                imageView.setVisibility(View.VISIBLE);
                                item.setIcon(R.drawable.delete_gray);
                                item.setEnabled(false);
                            }
                            Toast.makeText(OwnQuotesList.this,"All Quotes has been deleted", Toast.LENGTH_SHORT).show();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialog = builder.create();
                    alertDialog.show();
                }

                // Returns true whenever quotes exist, whether or not a dialog was shown, which
                // marks the selection as handled.
                return true;
            }
            else{

                // With no quotes saved, only this toast is shown, and the call then falls through
                // to the superclass.
                Toast.makeText(this,"Please Write and Saved your quotes first", Toast.LENGTH_SHORT).show();
            }
        }



        return super.onOptionsItemSelected(item);
    }
}
