package com.gm.plugin.vehicle_status.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The four tires with their pressures, front left, front right, rear left and rear right in that
 * order, and below them the placard text with the recommended pressures. Arrays passed in follow
 * the same order.
 */
public class TirePressureContent extends LinearLayout {

    /**
     * One tire: its image and its pressure.
     */
    public static class TireView extends LinearLayout {
        final ImageView image;
        final TextView pressure;

        public TireView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            this.image = new ImageView(context);
            this.pressure = new TextView(context);
            addView(this.image);
            addView(this.pressure);
        }

        /**
         * The margins around the tire, in pixels.
         */
        public void setMargins(int left, int top, int right, int bottom) {
            ViewGroup.LayoutParams params = getLayoutParams();
            MarginLayoutParams margins = params instanceof MarginLayoutParams
                    ? (MarginLayoutParams) params
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            margins.setMargins(left, top, right, bottom);
            setLayoutParams(margins);
        }
    }

    public final TireView[] tireViews = new TireView[4];
    /**
     * The front tires.
     */
    public final LinearLayout upperContent;
    /**
     * The rear tires and the placard text.
     */
    public final LinearLayout lowerContent;
    private final TextView placardText;

    public TirePressureContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.upperContent = axle(context, 0);
        addView(this.upperContent);
        this.lowerContent = new LinearLayout(context);
        this.lowerContent.setOrientation(VERTICAL);
        this.lowerContent.addView(axle(context, 2));
        this.placardText = new TextView(context);
        this.lowerContent.addView(this.placardText);
        addView(this.lowerContent);
    }

    /**
     * A row of two tires, the first of them at tireViews[firstTire].
     */
    private LinearLayout axle(Context context, int firstTire) {
        LinearLayout axle = new LinearLayout(context);
        axle.setOrientation(HORIZONTAL);
        for (int side = 0; side < 2; side++) {
            TireView tire = new TireView(context);
            this.tireViews[firstTire + side] = tire;
            axle.addView(tire, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return axle;
    }

    public void setTirePressures(String[] pressures) {
        for (int i = 0; i < this.tireViews.length && i < pressures.length; i++) {
            this.tireViews[i].pressure.setText(pressures[i]);
        }
    }

    public void setTireImages(int[] imageRes) {
        for (int i = 0; i < this.tireViews.length && i < imageRes.length; i++) {
            this.tireViews[i].image.setImageResource(imageRes[i]);
        }
    }

    public void setTirePressureContentDescription(String[] descriptions) {
        for (int i = 0; i < this.tireViews.length && i < descriptions.length; i++) {
            this.tireViews[i].pressure.setContentDescription(descriptions[i]);
        }
    }

    public void setPlacardText(String text) {
        this.placardText.setText(text);
    }

    public void setPlacardTextViewContentDescription(String description) {
        this.placardText.setContentDescription(description);
    }
}
