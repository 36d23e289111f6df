// Stand-in for the gesture-recycler library's touch listener (not served by any registry here):
// turns taps, long presses and double taps on a RecyclerView's items into the listener's callbacks,
// with the item's view and adapter position.
package com.thesurix.gesturerecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public RecyclerItemTouchListener(Context context, final DefaultItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                View child = childUnder(e);
                return child != null && listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = childUnder(e);
                if (child != null) {
                    listener.onItemLongPress(child, recyclerView.getChildAdapterPosition(child));
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                View child = childUnder(e);
                return child != null && listener.onDoubleTap(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    private View childUnder(MotionEvent e) {
        return recyclerView.findChildViewUnder(e.getX(), e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
