/*
 * Relays seek bar events from a SimpleSlider to the listener stored on it, and skips them when
 * none is set.
 */
package com.gm.plugin.family_link.ui.views;

import android.widget.SeekBar;

public final class SimpleSliderSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SimpleSlider slider;

    public SimpleSliderSeekListener(final SimpleSlider slider) {

        this.slider = slider;
    }


    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // For example, a raw progress of 10 with progressOffset 5 is reported as 15, and the
        // slider itself is passed on rather than the incoming seekBar.
        if (slider.seekListener != null) {

            // Reports the progress shifted by the slider's offset
            slider.seekListener.onProgressChanged(slider, progress + slider.progressOffset, fromUser);

        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        if (slider.seekListener != null) {
            slider.seekListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        if (slider.seekListener != null) {
            slider.seekListener.onStopTrackingTouch(seekBar);
        }
    }
}
