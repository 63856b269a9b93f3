/*
 * Turns off touch scrolling while a flag is cleared and keeps normal ScrollView behaviour while it
 * is set. The flag starts true and is changed only through setScrollingEnabled, and both touch
 * hooks read it on every event.
 */
package com.milavia.pattan.reuseable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public  class LockableScrollView extends ScrollView {
	
	private boolean mScrollable = true;
	public LockableScrollView(Context context) {
		super(context);
	}
		
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// When locked, a press is refused by returning false, so this view takes no part in
			// the gesture. When unlocked, the press goes to ScrollView as usual.
			return mScrollable ? super.onTouchEvent(ev) : mScrollable;
		}
		return super.onTouchEvent(ev);
	}
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false while locked means this view never takes events away from its children.
		return mScrollable ? super.onInterceptTouchEvent(ev) : false;
	}
	
	
	public boolean isScrollable() {
		return mScrollable;
	}
	
	public void setScrollingEnabled(boolean enabled) {
		mScrollable = enabled;
	}
}
