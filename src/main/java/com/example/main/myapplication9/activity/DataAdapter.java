/*
 * RecyclerView adapter that binds each string of the caller's list to the quote_text view of an
 * inflated row_quote card. The list is held by reference, so the row count and positions follow it
 * directly.
 */
package com.example.main.myapplication9.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.main.myapplication9.R;

import java.util.ArrayList;

/** Shows each quote of the list in a card. */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    private final ArrayList<String> quotes;

    public DataAdapter(ArrayList<String> quotes) {
        this.quotes = quotes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the parent's layout params to the inflated row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.quoteText.setText(quotes.get(position));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView quoteText;

        ViewHolder(View view) {
            super(view);
            quoteText = view.findViewById(R.id.quote_text);
        }
    }
}
