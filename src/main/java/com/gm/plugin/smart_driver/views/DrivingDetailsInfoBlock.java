package com.gm.plugin.smart_driver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.DrivingDetailsClickListener;

/**
 * A tappable block of the Smart Driver details, named by its title. A tap clears the highlight
 * and tells the listener which block it was; a disabled block ignores taps.
 */
public class DrivingDetailsInfoBlock extends InfoBlock {

    /**
     * Told the title of the tapped block.
     */
    public interface DetailsClickListener {
        void onDetailsClicked(CharSequence title);
    }

    public final TextView titleView;
    public boolean isDisabled;
    public DetailsClickListener listener;

    public DrivingDetailsInfoBlock(Context context) {
        this(context, null);
    }

    public DrivingDetailsInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.titleView = new TextView(context);
        addView(this.titleView);
        setOnClickListener(new DrivingDetailsClickListener(this));
    }

    /**
     * A highlighted block shows as selected.
     */
    public void setHighlighted(boolean highlighted) {
        setSelected(highlighted);
    }
}
