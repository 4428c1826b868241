package com.gm.plugin.key_fob.views;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.Condition;
import unnamed.KeyFobPlugin;

/**
 * The key fob dashboard card. Its upsell condition decides whether a tap opens the upgrade offer
 * instead of the key fob screen.
 */
public class KeyFobDashboardCardView extends DashboardCardView {

    public Condition upsellCondition;

    public KeyFobDashboardCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Needs KeyFobPlugin.onCreated to have run, so that the plugin's component can inject the
     * upsell condition.
     */
    public KeyFobDashboardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        KeyFobPlugin.getInstance().setDashboardView(this);
    }
}
