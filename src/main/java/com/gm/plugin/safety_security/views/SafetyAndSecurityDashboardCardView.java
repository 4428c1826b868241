/*
 * Dashboard card for safety and security whose subtitle comes from its presenter: the constructor
 * injects the presenter, registers this view as its listener, and sets the upgrade label when
 * upgradeChecker.isMet() is true and the other label otherwise.
 */
package com.gm.plugin.safety_security.views;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.SafetyCardViewPresenter;
import unnamed.SafetySecurityInjector;
import unnamed.R;

public class SafetyAndSecurityDashboardCardView extends DashboardCardView implements SafetyCardViewPresenter.SubtitleListener {

    public SafetyCardViewPresenter presenter;

    public SafetyAndSecurityDashboardCardView(Context context, AttributeSet attrs) {
        // Defaults the style attribute to the borderless dashboard card attribute.
        this(context, attrs, R.attr.brandDashboardCardNoBorder);
    }

    public SafetyAndSecurityDashboardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SafetySecurityInjector.getComponent().inject(this);
        // Injection must run first so presenter is non-null, and listener must be set before the
        // subtitle call goes through it.
        presenter.listener = this;
        presenter.listener.setDashboardCardSubTitle(presenter.upgradeChecker.isMet()
                ? R.string.global_label_upgrade_now
                : R.string.global_label_onstar);
    }

    @Override
    public void setDashboardCardSubTitle(int subtitle) {
        // The subtitle arrives as a string resource id and is shown as the title detail.
        setTitleDetail(subtitle);
    }

}
