/*
 * Builds a vertical layout with two equal-width labels over a bar that draws itself, and sets the
 * bar's fill fraction either at once or through a half-second animator. The inner bar holds the
 * fill value and both paints, and this view writes them and asks for a redraw. Only one animator
 * runs at a time, because each new fill request cancels the one before it, so the last call wins.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal bar gauge filled from the left, with a label above each end.
 */
public class LabeledLinearGauge extends LinearLayout {
    /**
     * Every animated change takes this long, whether it goes from 0 to 1 or from 0.4 to 0.5.
     */
    private static final long FILL_ANIMATION_MILLIS = 500L;

    private final TextView leftText;
    private final TextView rightText;
    private final GaugeBar bar;
    /**
     * Null before the first animation and after one is replaced; it is not cleared when an
     * animation finishes on its own.
     */
    private ValueAnimator fillAnimator;

    public LabeledLinearGauge(Context context) {
        this(context, null);
    }

    public LabeledLinearGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout labels = new LinearLayout(context);
        labels.setOrientation(HORIZONTAL);
        this.leftText = new TextView(context);
        this.rightText = new TextView(context);
        this.rightText.setGravity(Gravity.END);
        labels.addView(this.leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        labels.addView(this.rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(labels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.bar = new GaugeBar(context);
        // Eight density-independent pixels converted to pixels and truncated; at a density of
        // 2.625 that gives 21 px.
        int barHeight = (int) (8 * getResources().getDisplayMetrics().density);
        addView(this.bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    public void setLeftText(String text) {
        this.leftText.setText(text);
    }

    public void setRightText(String text) {
        this.rightText.setText(text);
    }

    /**
     * Fills the given fraction of the bar, 0 to 1; values outside are clamped. With animate the
     * fill moves there from its current value.
     */
    public void setFillPercent(float fraction, boolean animate) {
        // Clamps the value, so 1.3 becomes 1 and -0.2 becomes 0, which keeps the drawn fill within
        // the track.
        float target = Math.max(0f, Math.min(1f, fraction));
        // Cancelling first stops an older animation from overwriting the new value with its later
        // frames.
        if (this.fillAnimator != null) {
            this.fillAnimator.cancel();
            this.fillAnimator = null;
        }
        if (!animate) {
            this.bar.setFill(target);
            return;
        }
        // Starts from the fill currently drawn, which may be a mid-animation value from the
        // cancelled animator, so the bar continues without a jump.
        this.fillAnimator = ValueAnimator.ofFloat(this.bar.fill, target);
        this.fillAnimator.setDuration(FILL_ANIMATION_MILLIS);
        this.fillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LabeledLinearGauge.this.bar.setFill((Float) animation.getAnimatedValue());
            }
        });
        this.fillAnimator.start();
    }

    public void setLinearGaugeColorResource(int colorRes) {
        this.bar.fillPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        this.bar.invalidate();
    }

    static final class GaugeBar extends View {
        final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float fill;

        GaugeBar(Context context) {
            super(context);
            this.trackPaint.setColor(Color.LTGRAY);
            this.fillPaint.setColor(Color.DKGRAY);
        }

        void setFill(float fill) {
            this.fill = fill;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float width = getWidth();
            float height = getHeight();
            canvas.drawRect(0f, 0f, width, height, this.trackPaint);
            // The fill is drawn over the full-width track; a fill of 0.25 on a 400 px bar covers x
            // from 0 to 100.
            canvas.drawRect(0f, 0f, width * this.fill, height, this.fillPaint);
        }
    }
}
