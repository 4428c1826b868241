package com.gm.plugin.trailering.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.R;

/**
 * Header of the trailering load calculator that stays in view while the inputs scroll: which
 * rating (GCWR, GVWR) is exceeded, a message, up to two weights and the available-weight summary.
 */
public class TraileringLoadCalculatorPersistentHeader extends LinearLayout {

    /**
     * One weight shown in the header: set the weight, then write it into a template.
     */
    public static final class WeightLabel {
        private final TextView textView;
        private long weight;

        WeightLabel(TextView textView) {
            this.textView = textView;
        }

        public WeightLabel setWeight(long weight) {
            this.weight = weight;
            return this;
        }

        public void setTextUsingTemplate(String template) {
            this.textView.setText(String.format(Locale.getDefault(), template, String.valueOf(this.weight)));
        }
    }

    /**
     * The template weights are written into; the weight replaces its one placeholder.
     */
    public String weightTemplate = "%s";
    public final WeightLabel lowerWeightLabel;
    public final WeightLabel upperWeightLabel;
    private final TextView gcwrIndicator;
    private final TextView gvwrIndicator;
    private final TextView messageView;
    private final TextView lowerWeightView;
    private final TextView upperWeightView;
    private final TextView summaryView;

    public TraileringLoadCalculatorPersistentHeader(Context context) {
        this(context, null);
    }

    public TraileringLoadCalculatorPersistentHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.gcwrIndicator = addText(context, "GCWR");
        this.gvwrIndicator = addText(context, "GVWR");
        this.messageView = addText(context, null);
        this.lowerWeightView = addText(context, null);
        this.upperWeightView = addText(context, null);
        this.summaryView = addText(context, null);
        this.lowerWeightLabel = new WeightLabel(this.lowerWeightView);
        this.upperWeightLabel = new WeightLabel(this.upperWeightView);
        setGcwrExceeded(false);
        setGvwrExceeded(false);
        setWeightsVisible(false, false);
    }

    private TextView addText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        addView(view);
        return view;
    }

    /**
     * The GCWR indicator shows only while the combined weight rating is exceeded.
     */
    public TraileringLoadCalculatorPersistentHeader setGcwrExceeded(boolean exceeded) {
        this.gcwrIndicator.setVisibility(exceeded ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The GVWR indicator shows only while the vehicle weight rating is exceeded.
     */
    public TraileringLoadCalculatorPersistentHeader setGvwrExceeded(boolean exceeded) {
        this.gvwrIndicator.setVisibility(exceeded ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setMessage(int messageRes) {
        this.messageView.setText(messageRes);
        this.messageView.setVisibility(View.VISIBLE);
    }

    public void setWeightsVisible(boolean lowerVisible, boolean upperVisible) {
        this.lowerWeightView.setVisibility(lowerVisible ? View.VISIBLE : View.GONE);
        this.upperWeightView.setVisibility(upperVisible ? View.VISIBLE : View.GONE);
    }

    public void setSummaryVisible(boolean visible) {
        this.summaryView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The weight-exceeded message with the one weight over the limit.
     */
    public void showExceededWeight(long weight) {
        setMessage(R.string.trailering_calculator_weight_exceeded);
        this.lowerWeightLabel.setWeight(weight).setTextUsingTemplate(this.weightTemplate);
        setWeightsVisible(true, false);
        setSummaryVisible(false);
    }

    /**
     * No message, only the summary with the weight still available.
     */
    public void showAvailableWeight(long weight) {
        this.messageView.setVisibility(View.GONE);
        setWeightsVisible(false, false);
        this.summaryView.setText(String.format(Locale.getDefault(), this.weightTemplate, String.valueOf(weight)));
        setSummaryVisible(true);
    }
}
