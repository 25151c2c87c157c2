/*
 * Feeds touches over a row into a GestureDetector. A tap is reported from onInterceptTouchEvent
 * when the detector consumes the finger's lift, and a long press is reported from the detector's
 * own callback.
 */
package com.jaldarex.zcustom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap and a long press on a row of a RecyclerView, with the row's view and adapter
 * position.
 */
public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    public interface ClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final ClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerClickListener(Context context, final RecyclerView recycler, final ClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the lift of a tap, which
                // onInterceptTouchEvent turns into onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recycler.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    callback.onItemLongClick(child, recycler.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recycler, MotionEvent e) {
        View child = recycler.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a row; the position passed on can be
        // RecyclerView.NO_POSITION while a row is being removed.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, recycler.getChildAdapterPosition(child));
        }
        // Never intercepts, so rows and their children still receive every touch.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recycler, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
