package com.gm.plugin.assist.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AssistActions;
import unnamed.AssistDashboardCard;
import unnamed.AssistInfoBlock;
import unnamed.InfoBlockButtonIndexListener;
import unnamed.OnStarAdvisorPresenter;
import unnamed.OnStarButtonListener;
import unnamed.R;

/**
 * Assist block for OnStar advisors: a call button, and a Messenger button once the presenter
 * reports Messenger is available.
 */
public class OnStarAdvisorCardInfoBlock extends AssistInfoBlock implements OnStarAdvisorPresenter.OnStarAdvisorListener {
    public OnStarAdvisorPresenter presenter;
    public AssistActions assistCallback;

    /**
     * Injection needs the assist dashboard card to have created its component first.
     */
    public OnStarAdvisorCardInfoBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AssistDashboardCard.getInjector().injectOnStarInfoBlock(this);
        presenter.listener = this;
    }

    public void setAssistFragmentCallback(AssistActions assistCallback) {
        this.assistCallback = assistCallback;
    }

    public void setButton(InfoBlockButtonIndexListener clickListener, int labelRes) {
        addActionButtonsById(clickListener, labelRes);
    }

    /**
     * Adds the Messenger button.
     */
    @Override
    public void onAdvisorCalled() {
        addActionButtonsById(new OnStarButtonListener(this), R.string.facebook_messenger_button_onstar);
    }
}
