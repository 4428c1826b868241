/*
 * Draws a light gray track ring and, over it, an arc whose sweep is the progress as a share of 360
 * degrees. Both sit inside the largest square that fits the padded area, centered in it. The
 * stroke width scales with that square, so the ring keeps its proportions at any size.
 */
package com.gm.plugin.vehicle_status.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with a percentage. A negative progress means no value:
 * only the empty ring is drawn. A disabled graph is drawn in gray.
 */
public class CircleGraphView extends View {

    private static final float STROKE_FRACTION = 0.1f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Starts at -1, so a new graph shows only the track until setProgress is called.
     */
    private float progress = -1f;

    public CircleGraphView(Context context) {
        this(context, null);
    }

    public CircleGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The percentage filled, from 0 to 100; values above 100 fill the whole ring.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Zero or negative inner space means nothing is drawn.
        if (size <= 0) {
            return;
        }
        float stroke = size * STROKE_FRACTION;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(isEnabled() ? Color.rgb(0, 122, 201) : Color.GRAY);
        // With a 300 by 200 view and no padding, size is 200 and stroke 20, so left is 50 + 10 =
        // 60 and top is 10, and the bounds run to 240 and 190; the half-stroke inset keeps the
        // ring inside the square.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        bounds.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawOval(bounds, trackPaint);
        if (progress >= 0) {
            // Angles run clockwise from three o'clock, so -90 starts at the top; 50 percent sweeps
            // 180 degrees, and anything over 100 is held at 360.
            canvas.drawArc(bounds, -90f, Math.min(progress, 100f) * 3.6f, false, progressPaint);
        }
    }
}
