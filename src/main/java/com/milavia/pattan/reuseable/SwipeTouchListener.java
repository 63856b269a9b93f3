/*
 * Sorts finished flings on the attached view into right, left, top or bottom swipes and calls a
 * matching hook that subclasses override. Every touch event goes to a GestureDetector. Its inner
 * listener claims each press and then checks the fling's direction, distance and speed.
 */
package com.milavia.pattan.reuseable;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * These hooks do nothing here. A subclass overrides the ones it needs, and they are called
     * from onFling on the dominant axis.
     */
    public void onSwipeRight() {}

    public void onSwipeLeft() {}

    public void onSwipeTop() {}

    public void onSwipeBottom() {}

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Claiming the press makes onTouch return true, so the view keeps getting the rest of the
         * gesture and the detector can report the fling.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                // The axis with the larger movement decides the swipe. For example, diffX 150 and
                // diffY 40 is horizontal. With velocityX 300 and diffX positive, that calls
                // onSwipeRight.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both checks are strict. A move of exactly 100 px, or a speed of exactly 100,
                    // is not treated as a swipe.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                        result = true;
                    }
                }
            } catch (Exception exception) {
                // Any exception is printed and result stays false, so the event is reported as not
                // handled.
                exception.printStackTrace();
            }
            return result;
        }
    }
}
