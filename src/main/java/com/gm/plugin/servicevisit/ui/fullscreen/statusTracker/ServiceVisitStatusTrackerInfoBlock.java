package com.gm.plugin.servicevisit.ui.fullscreen.statusTracker;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.ServiceVisitPlugin;
import unnamed.ServiceVisitStatusTrackerPresenter;

/**
 * Info block that tracks the status of the vehicle's current service visit. Injection needs the
 * service visit plugin's component to exist.
 */
public class ServiceVisitStatusTrackerInfoBlock extends InfoBlock {
    public ServiceVisitStatusTrackerPresenter presenter;

    public ServiceVisitStatusTrackerInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ServiceVisitPlugin.getComponent().inject20(this);
    }
}
