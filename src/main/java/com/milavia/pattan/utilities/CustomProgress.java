/*
 * A custom view draws a circular progress ring: a full grey track circle, with a coloured arc over
 * it that sweeps clockwise from the top in proportion to progress over maxProgress. Both paints
 * share one stroke width, and the setters that change size or progress call invalidate so the ring
 * redraws. The color setters and setMaxProgress do not trigger a redraw, so their effect appears
 * on the next draw.
 */
package com.milavia.pattan.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomProgress extends View {
    private int progress = 0;
    private int maxProgress = 100;
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * Pixels. Used for both paints and also to inset the radius in onDraw.
     */
    private int progressStrokeWidth = 50;

    /**
     * ARGB values with full alpha. They apply only at init, before any setter runs.
     */
    private int progressColor = 0xFFFF4081;
    private int backgroundColor = 0xFFE0E0E0;

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        backgroundPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(progressColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The radius is inset by the full stroke width, while a stroke straddles its path by half
        // a width on each side, so a margin remains. For a 200x300 view: min is 200, half is 100,
        // and the radius is 100 - 50 = 50.
        int radius = Math.min(width, height) / 2 - progressStrokeWidth;
        canvas.drawCircle(width / 2, height / 2, radius, backgroundPaint);

        // Đơn vị: Độ (°)
        float arcAngle = 360f * progress / maxProgress;
        // The sweep is 360 * progress / maxProgress degrees, so 25 of 100 gives 90°. A start of
        // -90 puts the beginning at the top. The arc lies on the background circle.
        canvas.drawArc(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius, -90, arcAngle, false, progressPaint);
    }

    public void setProgress(int progress) {
        // Caps progress at the current maximum only, so call setMaxProgress first. Otherwise a
        // larger value is cut to the old maximum.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }
    public void setProgressColor(int color){
        this.progressPaint.setColor(color);
    }

    @Override
    public void setBackgroundColor(int color){
        // Overrides View's method, so the view's own background stays untouched and only the track
        // paint changes. There is no invalidate here.
        this.backgroundPaint.setColor(color);
    }

    public void setProgressStrokeWidth(int width){
        this.progressStrokeWidth = width;
        this.progressPaint.setStrokeWidth(width);
        this.backgroundPaint.setStrokeWidth(width);
        invalidate();
    }
    public void setMaxProgress(int maxProgress) {
        // Does not re-clamp the stored progress and does not redraw. The new ratio takes effect in
        // the next onDraw.
        this.maxProgress = maxProgress;
    }
}
