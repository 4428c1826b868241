package com.gm.plugin.trailering.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.TraileringCardState;
import unnamed.TraileringDashboardPlugin;

/**
 * Trailering dashboard card; it listens to the card state.
 */
public class TraileringDashboardCard extends DashboardCardView implements TraileringCardState.CardStateListener {

    public TraileringCardState state;

    public TraileringDashboardCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection needs the trailering plugin to have created its component first.
     */
    public TraileringDashboardCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TraileringDashboardPlugin.getInstance().inject(this);
        state.listener = this;
    }
}
