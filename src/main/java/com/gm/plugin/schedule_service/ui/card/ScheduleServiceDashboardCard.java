package com.gm.plugin.schedule_service.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.ScheduleServiceCard;

/**
 * The service scheduling card of the dashboard.
 */
public class ScheduleServiceDashboardCard extends DashboardCardView {

    public ScheduleServiceDashboardCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Needs the card plugin's onCreated to have run, so that the component exists.
     */
    public ScheduleServiceDashboardCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScheduleServiceCard.getComponent().injectCardView(this);
    }
}
