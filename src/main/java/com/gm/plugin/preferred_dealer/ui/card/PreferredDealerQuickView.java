package com.gm.plugin.preferred_dealer.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.PreferredDealerCardController;
import unnamed.PreferredDealerQuickViewPresenter;

/**
 * Quick view of the preferred dealer card. It shows while the presenter says there are dealers to
 * show, and listens for dealer changes while attached. Injection needs PreferredDealerCardController
 * to have built its component first.
 */
public class PreferredDealerQuickView extends RelativeLayout implements PreferredDealerQuickViewPresenter.QuickViewCallback {

    public PreferredDealerQuickViewPresenter presenter;

    public PreferredDealerQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreferredDealerCardController.getInjector().injectQuickView(this);
        presenter.listener = this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.register(presenter);
        }
        presenter.refreshView();
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.eventBus.unregister(presenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void onShow() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onHide() {
        setVisibility(GONE);
    }
}
