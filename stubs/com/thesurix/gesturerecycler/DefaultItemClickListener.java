// Stand-in for the gesture-recycler library's item click listener (not served by any registry here):
// the callbacks that RecyclerItemTouchListener makes; each does nothing until overridden.
package com.thesurix.gesturerecycler;

import android.view.View;

public class DefaultItemClickListener {
    public boolean onItemClick(View view, int position) {
        return false;
    }

    public void onItemLongPress(View view, int position) {
    }

    public boolean onDoubleTap(View view, int position) {
        return false;
    }
}
