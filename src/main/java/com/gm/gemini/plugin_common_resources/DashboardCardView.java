/*
 * Vertical LinearLayout whose secondary TextView starts GONE, taking no space, and becomes visible
 * as soon as a title detail is set, either by resource id or by text.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dashboard card whose secondary line shows the title detail.
 */
public class DashboardCardView extends LinearLayout {
    public TextView secondaryView;

    public DashboardCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        secondaryView = new TextView(context);
        secondaryView.setVisibility(GONE);
        addView(secondaryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * No method here hides the line again once shown; setting empty text leaves it visible but
     * blank.
     */
    public void setTitleDetail(int resId) {
        secondaryView.setText(resId);
        secondaryView.setVisibility(VISIBLE);
    }

    public void setTitleDetail(CharSequence text) {
        secondaryView.setText(text);
        secondaryView.setVisibility(VISIBLE);
    }
}
