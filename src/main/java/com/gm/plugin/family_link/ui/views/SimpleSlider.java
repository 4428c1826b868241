/*
 * A seek bar that carries an optional external change listener and a progress offset, which
 * SimpleSliderSeekListener reads to forward events with shifted progress values.
 */
package com.gm.plugin.family_link.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import unnamed.BaseSeekBar;

public class SimpleSlider extends BaseSeekBar {

    /**
     * Package-private so SimpleSliderSeekListener can read it; while it is null, events are not
     * forwarded.
     */
    SeekBar.OnSeekBarChangeListener seekListener;


    /**
     * Added to the raw progress before it is reported to seekListener.
     */
    public int progressOffset;
    public int minProgress;

    public SimpleSlider(Context context) {
        super(context);

    }

    public SimpleSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(SeekBar.OnSeekBarChangeListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    @Override
    public synchronized int getProgress() {
        return super.getProgress();
    }

}
