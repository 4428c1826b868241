package com.gm.plugin.assist.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AssistActions;
import unnamed.AssistDashboardCard;
import unnamed.AssistInfoBlock;
import unnamed.InfoBlockButtonIndexListener;
import unnamed.RoadsideAssistPresenter;

/**
 * Assist block for roadside assistance; its call and request buttons reach the hosting fragment.
 */
public class RoadsideAssistInfoBlock extends AssistInfoBlock implements RoadsideAssistPresenter.RoadsideAssistListener {
    public RoadsideAssistPresenter presenter;
    public AssistActions assistCallback;

    /**
     * Injection needs the assist dashboard card to have created its component first.
     */
    public RoadsideAssistInfoBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AssistDashboardCard.getInjector().injectRoadsideInfoBlock(this);
        presenter.listener = this;
    }

    public void setAssistFragmentCallback(AssistActions assistCallback) {
        this.assistCallback = assistCallback;
    }

    public void setButtons(InfoBlockButtonIndexListener clickListener, int... buttonIds) {
        addActionButtonsById(clickListener, buttonIds);
    }

    @Override
    public void onCallClicked() {
        assistCallback.onBrandCallClicked();
    }

    @Override
    public void onRequestClicked() {
        assistCallback.onRequestAssistanceClicked();
    }
}
