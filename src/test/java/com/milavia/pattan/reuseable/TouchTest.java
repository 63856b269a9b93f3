/*
 * Tests two touch helpers under Robolectric using synthetic MotionEvents. An anonymous
 * SwipeTouchListener records which swipe callback fires for a short drag. LockableScrollView is
 * checked to stop taking touches once scrolling is turned off.
 */
package com.milavia.pattan.reuseable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {

    final Context context = RuntimeEnvironment.getApplication();

    static MotionEvent event(int action, float x, float y, long time) {
        // Arguments are down time 0, event time, action, position and meta state 0.
        return MotionEvent.obtain(0, time, action, x, y, 0);
    }

    /** Drags from (0, 0) to (dx, dy) in 50 ms and returns the swipes reported. */
    String swipe(float dx, float dy) {
        StringBuilder swipes = new StringBuilder();
        SwipeTouchListener listener = new SwipeTouchListener(context) {
            @Override public void onSwipeRight() { swipes.append("right"); }
            @Override public void onSwipeLeft() { swipes.append("left"); }
            @Override public void onSwipeTop() { swipes.append("top"); }
            @Override public void onSwipeBottom() { swipes.append("bottom"); }
        };
        View view = new View(context);
        // The down, a midway move and the up, 50 ms apart end to end, form one complete drag for
        // the listener.
        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 0, 0, 0));
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, dx / 2, dy / 2, 25));
        listener.onTouch(view, event(MotionEvent.ACTION_UP, dx, dy, 50));
        return swipes.toString();
    }

    @Test
    public void swipesPastThresholdOnTheLongerAxis() {
        // The axis with the longer move decides the direction, so (100, -150) is a top swipe. The
        // 150 px drags pass, while a 90 px drag in the same 50 ms reports nothing.
        assertEquals("right", swipe(150, 20));
        assertEquals("left", swipe(-150, 20));
        assertEquals("bottom", swipe(20, 150));
        assertEquals("top", swipe(100, -150));
        assertEquals("", swipe(90, 10));
    }

    @Test
    public void lockedScrollViewClaimsNoTouch() {
        LockableScrollView scroll = new LockableScrollView(context);
        // A ScrollView is given its one child before it is touched.
        scroll.addView(new View(context));
        // While enabled, the scroll view consumes a down event.
        assertTrue(scroll.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5, 0)));
        scroll.setScrollingEnabled(false);
        assertFalse(scroll.isScrollable());
        // Once disabled, it neither consumes nor intercepts, so the touch is left to other views.
        assertFalse(scroll.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertFalse(scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5, 0)));
    }
}
