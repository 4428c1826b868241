package com.gm.plugin.vehicle_status.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical list of checkable items of a charge settings screen, one of which is checked.
 */
public class CheckableItemLinearLayout extends LinearLayout {

    /**
     * Told the label resource of the item the user tapped.
     */
    public interface OnItemClickListener {
        void onItemClicked(int labelRes);
    }

    /**
     * Told the id of the item that became checked.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(int itemId);
    }

    public CheckableItemLinearLayout(Context context) {
        this(context, null);
    }

    public CheckableItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
