/*
 * A LinearLayout with a click hook, onInfoBlockClicked, that does nothing unless a subclass
 * overrides it; it adds no views or state.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InfoBlock extends LinearLayout {

    public InfoBlock(Context context) {
        this(context, null);
    }

    public InfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onInfoBlockClicked() {
    }
}
