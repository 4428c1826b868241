package com.gm.plugin.assist.ui.fullscreen;

import unnamed.InfoBlockButtonIndexListener;

/**
 * The call button of the OnStar block: every click goes to the fragment's OnStar call handler.
 */
public final class OnStarAdvisorCardInfoBlock$1 implements InfoBlockButtonIndexListener {

    private final OnStarAdvisorCardInfoBlock block;

    public OnStarAdvisorCardInfoBlock$1(OnStarAdvisorCardInfoBlock block) {
        this.block = block;
    }

    @Override
    public void infoBlockButtonClicked(int buttonLabel) {
        block.assistCallback.onOnStarCallClicked();
    }
}
