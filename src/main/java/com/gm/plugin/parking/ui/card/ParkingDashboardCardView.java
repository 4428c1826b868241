/*
 * All of the card's behaviour comes from DashboardCardView; the two-argument constructor, which
 * Android uses when inflating from XML, passes a default style of 0.
 */
package com.gm.plugin.parking.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

/**
 * The parking dashboard card; a tap opens the parking screen.
 */
public class ParkingDashboardCardView extends DashboardCardView {

    public ParkingDashboardCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParkingDashboardCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
