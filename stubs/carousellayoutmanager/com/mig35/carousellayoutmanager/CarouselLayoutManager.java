/*
 * Stand-in for com.mig35:carousellayoutmanager, which no registry serves: a small replacement
 * with only the members the app calls, built on RecyclerView's LinearLayoutManager. Items lie in
 * a row; after each layout and scroll the post-layout listener is told how far each item is from
 * the centre, in item widths. The circular (endless) layout of the original is not reproduced:
 * the row has two ends.
 */
package com.mig35.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    /**
     * Told, for each laid-out child, its centre's distance from the parent's centre, in child
     * widths (negative to the left).
     */
    public interface PostLayoutListener {
        void transformChild(View child, float offsetFromCenter);
    }

    private PostLayoutListener postLayoutListener;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
    }

    /**
     * The adapter position of the child nearest the centre, or 0 when nothing is laid out.
     */
    public int getCenterItemPosition() {
        View center = getCenterChild();
        return center == null ? 0 : getPosition(center);
    }

    View getCenterChild() {
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(offsetFromCenter(child));
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    /** Pixels from the parent's centre to the child's centre. */
    int pixelsFromCenter(View child) {
        int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
        int parentCenter = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        return childCenter - parentCenter;
    }

    private float offsetFromCenter(View child) {
        int width = Math.max(1, getDecoratedMeasuredWidth(child));
        return (float) pixelsFromCenter(child) / width;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (postLayoutListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            postLayoutListener.transformChild(child, offsetFromCenter(child));
        }
    }
}
