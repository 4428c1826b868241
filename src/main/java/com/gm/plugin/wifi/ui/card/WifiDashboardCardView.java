package com.gm.plugin.wifi.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.WifiDashboardPlugin;

/**
 * Dashboard card of the Wi-Fi hotspot. Injection needs WifiDashboardPlugin to have built its
 * component first.
 */
public class WifiDashboardCardView extends DashboardCardView {

    public WifiDashboardCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiDashboardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WifiDashboardPlugin.getComponent().inject(this);
    }
}
