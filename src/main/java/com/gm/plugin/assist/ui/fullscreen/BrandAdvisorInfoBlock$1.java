package com.gm.plugin.assist.ui.fullscreen;

import unnamed.InfoBlockButtonTextListener;

/**
 * The call button of the brand block: every click goes to the fragment's brand call handler.
 */
public final class BrandAdvisorInfoBlock$1 implements InfoBlockButtonTextListener {

    private final BrandAdvisorInfoBlock block;

    public BrandAdvisorInfoBlock$1(BrandAdvisorInfoBlock block) {
        this.block = block;
    }

    @Override
    public void infoBlockButtonClicked(String buttonLabel) {
        block.assistCallback.onBrandCallClicked();
    }
}
