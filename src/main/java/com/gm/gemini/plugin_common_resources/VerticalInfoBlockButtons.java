package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.InfoBlockButtonContainer;
import unnamed.InfoBlockButtonIndexListener;

/**
 * Info block buttons stacked directly in this layout, one row each.
 */
public class VerticalInfoBlockButtons extends InfoBlockButtonContainer {

    public VerticalInfoBlockButtons(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public VerticalInfoBlockButtons(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
    }

    @Override
    protected LinearLayout getButtonLayout() {
        return this;
    }

    /**
     * Replaces the current buttons with one action button per string resource.
     */
    public final void setButtons(InfoBlockButtonIndexListener clickListener, int... buttonRes) {
        clearButtons();
        addActionButtons(clickListener, buttonRes);
    }
}
