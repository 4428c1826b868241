package com.gm.plugin.wifi.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.WifiDashboardPlugin;

/**
 * Quick view of the Wi-Fi hotspot card. Injection needs WifiDashboardPlugin to have built its
 * component first.
 */
public class WifiQuickView extends RelativeLayout {

    public WifiQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WifiDashboardPlugin.getComponent().inject(this);
    }
}
