package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A slider over a whole-number range with its value shown above it. The listener hears the
 * values the user picks and the start of each drag; values set in code are only shown.
 */
public class GeminiSlider extends LinearLayout {

    public interface Listener {
        void onProgressChanged(int value);

        void onStartTracking();
    }

    private final TextView valueText;
    private final SeekBar seekBar;
    private int min;
    private Listener listener;

    public GeminiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.valueText = new TextView(context);
        this.seekBar = new SeekBar(context);
        addView(this.valueText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(this.seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    applyProgress(min + progress);
                } else {
                    showValue(min + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTracking();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        showValue(0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The value the slider stands at. */
    public int getProgress() {
        return min + seekBar.getProgress();
    }

    /** Shows the value and tells the listener it was picked. */
    public void applyProgress(int value) {
        showValue(value);
        if (listener != null) {
            listener.onProgressChanged(value);
        }
    }

    /** Moves the slider to the value, kept within the range. */
    public void setProgress(int value) {
        seekBar.setProgress(Math.max(0, Math.min(value - min, seekBar.getMax())));
        showValue(getProgress());
    }

    public void setValueAndRange(int value, int minValue, int maxValue) {
        this.min = minValue;
        seekBar.setMax(Math.max(0, maxValue - minValue));
        setProgress(value);
    }

    private void showValue(int value) {
        valueText.setText(String.valueOf(value));
    }
}
