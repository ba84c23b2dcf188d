/*
 * Routes taps on the sticky headers drawn by StickyItemDecoration to the header views, which are
 * only painted and never attached to the list. onInterceptTouchEvent feeds every event to a
 * GestureDetector and claims any gesture that starts on a recorded header rect. Single taps are
 * resolved through the decoration's findHeaderPosition, getHeaderView and isTouchOnHeader.
 */
package com.braveren.papaedu.view.sticky;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;

    private final StickyItemDecoration decoration;

    private final RecyclerView recyclerView;


    public StickyRecyclerHeadersTouchListener(final RecyclerView recyclerView, final StickyItemDecoration decoration) {
        gestureDetector = new GestureDetector(recyclerView.getContext(), new TapGestureListener());

        this.recyclerView = recyclerView;
        this.decoration = decoration;
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Event coordinates are relative to the RecyclerView, matching the rects recorded in
            // onDrawOver.
            int position = decoration.findHeaderPosition((int) e.getX(), (int) e.getY());
            if (position != -1) {
                View headerView = decoration.getHeaderView(recyclerView, position);
                // Only the view with id header_iv gets a click. A tap elsewhere on the header
                // still plays the click sound and is forwarded to the header root.
                View iv = headerView.findViewById(R.id.header_iv);
                if (decoration.isTouchOnHeader(iv, (int) e.getX(), (int) e.getY())) {
                    iv.performClick();
                }
                recyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                headerView.onTouchEvent(e);
                return true;
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Reporting every double tap as handled makes onInterceptTouchEvent return true for
            // it, wherever it lands.
            return true;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            return true;
        }
        // Claiming a down event that lands on a header keeps the row drawn beneath it from
        // reacting.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            int position = decoration.findHeaderPosition((int) e.getX(), (int) e.getY());
            if (position == -1) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
