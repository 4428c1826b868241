package com.gm.plugin.nav.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button that switches the navigation screen between the map and the results list; its label
 * and icon tell which one a tap shows.
 */
public class ListResultsButton extends Button {

    public ListResultsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The icon shown before the label; 0 for none.
     */
    public void setIcon(int iconRes) {
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /**
     * Back to the plain button, without label or icon.
     */
    public void reset() {
        setText("");
        setIcon(0);
    }
}
