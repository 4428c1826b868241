/*
 * Shows two lines, the check-in date and the visit's status text, which the presenter fills
 * through showCheckedIn and showStatus. The block does no formatting of its own beyond putting the
 * date into a string resource.
 */
package com.gm.plugin.servicevisit.ui.fullscreen.statusTracker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.R;
import unnamed.ServiceVisitPlugin;
import unnamed.ServiceVisitStatusTrackerPresenter;

/**
 * Info block that tracks the status of the vehicle's current service visit. Injection needs the
 * service visit plugin's component to exist.
 */
public class ServiceVisitStatusTrackerInfoBlock extends InfoBlock implements ServiceVisitStatusTrackerPresenter.View {
    /**
     * Set by the injection in the constructor.
     */
    public ServiceVisitStatusTrackerPresenter presenter;
    private final TextView checkedIn;
    private final TextView status;

    public ServiceVisitStatusTrackerInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Injection runs before the text views exist, so nothing may call showCheckedIn or
        // showStatus during it.
        ServiceVisitPlugin.getComponent().inject20(this);
        checkedIn = new TextView(context);
        status = new TextView(context);
        addView(checkedIn);
        addView(status);
    }

    @Override
    public void showCheckedIn(String date) {
        // The date arrives already formatted and becomes the string resource's only argument.
        checkedIn.setText(getContext().getString(R.string.service_visit_label_checked_in, date));
    }

    @Override
    public void showStatus(String text) {
        status.setText(text);
    }
}
