/*
 * Stand-in for com.mig35:carousellayoutmanager's zoom listener (see CarouselLayoutManager):
 * items shrink with their distance from the centre.
 */
package com.mig35.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    /** The scale lost per item width from the centre, down to MIN_SCALE. */
    private static final float SCALE_STEP = 0.2f;
    private static final float MIN_SCALE = 0.6f;

    @Override
    public void transformChild(View child, float offsetFromCenter) {
        float scale = Math.max(MIN_SCALE, 1f - SCALE_STEP * Math.abs(offsetFromCenter));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
