package com.gm.plugin.assist.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AssistActions;
import unnamed.AssistDashboardCard;
import unnamed.AssistInfoBlock;
import unnamed.BrandAdvisorButtonListener;
import unnamed.BrandAdvisorPresenter;
import unnamed.InfoBlockButtonTextListener;

/**
 * Assist block for the vehicle brand's advisors: bullets per brand, a call button, and a
 * Messenger button once the presenter reports Messenger is available.
 */
public class BrandAdvisorInfoBlock extends AssistInfoBlock implements BrandAdvisorPresenter.BrandAdvisorListener {
    public final Context context;
    public BrandAdvisorPresenter presenter;
    public AssistActions assistCallback;

    /**
     * Injection needs the assist dashboard card to have created its component first.
     */
    public BrandAdvisorInfoBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        AssistDashboardCard.getInjector().injectBrandInfoBlock(this);
        presenter.listener = this;
    }

    public void setAssistFragmentCallback(AssistActions assistCallback) {
        this.assistCallback = assistCallback;
    }

    public void addBullet(String text) {
        addBulletText(text);
    }

    public void setButton(InfoBlockButtonTextListener clickListener, String label) {
        addActionButtonsByLabel(clickListener, label);
    }

    /**
     * Adds the Messenger button under the given label.
     */
    @Override
    public void onCallRequested(String label) {
        addActionButtonsByLabel(new BrandAdvisorButtonListener(this), label);
    }
}
