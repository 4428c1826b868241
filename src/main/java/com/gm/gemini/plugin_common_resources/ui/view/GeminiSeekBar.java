/*
 * Installs its own seek bar change listener when built and forwards every progress change, whether
 * from the user or from code, to at most one OnChangeListener. Touch start and stop are ignored.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that tells one listener whenever its progress changes, whether by the user or in
 * code.
 */
public class GeminiSeekBar extends SeekBar {

    public interface OnChangeListener {
        void onChange();
    }

    private OnChangeListener onChangeListener;

    public GeminiSeekBar(Context context) {
        this(context, null);
    }

    public GeminiSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This listener is set in the constructor, so a later call to setOnSeekBarChangeListener
        // replaces it and the forwarding stops.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With no listener set, changes are dropped.
                if (onChangeListener != null) {
                    onChangeListener.onChange();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }
}
