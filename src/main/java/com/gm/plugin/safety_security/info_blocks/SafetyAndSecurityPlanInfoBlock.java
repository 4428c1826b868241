/*
 * Dashboard info block for the safety and security plan: construction injects its presenter,
 * attaching binds the presenter to this view and records a screen view, and a click opens the plan
 * route.
 */
package com.gm.plugin.safety_security.info_blocks;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.Analytics;
import unnamed.OnStarPlanInfoBlock;
import unnamed.PlanInfoBlock;
import unnamed.SafetySecurityInjector;
import unnamed.R;

public class SafetyAndSecurityPlanInfoBlock extends PlanInfoBlock {

    public OnStarPlanInfoBlock presenter;

    public SafetyAndSecurityPlanInfoBlock(Context context) {
        // Passes null attributes so that injection happens in only one constructor.
        this(context, null);
    }

    public SafetyAndSecurityPlanInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        SafetySecurityInjector.getComponent().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach; presenter is non-null here only because the constructor injected
        // it.
        presenter.bindView(this);
        Analytics.trackScreen(R.string.analytics_screen_view_dashboard_Safety_and_Security);
    }

    @Override
    public final void onInfoBlockClicked() {
        // Navigation happens only when the plan route is accepted by canNavigateTo.
        if (presenter.navigator2.canNavigateTo("safety-security-plan/show")) {
            presenter.navigator2.navigate("safety-security-plan/show");
        }
    }

    @Override
    public int getIconVisibility() {
        return VISIBLE;
    }

}
