package com.gm.plugin.preferred_dealer.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.DealerCardPresenter;
import unnamed.PreferredDealerCardController;

/**
 * Preferred dealer dashboard card; its second line names the dealer the presenter picks.
 */
public class PreferredDealerDashboardCard extends DashboardCardView implements DealerCardPresenter.DealerCardView {

    public DealerCardPresenter presenter;

    public PreferredDealerDashboardCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection needs the card controller to have created its component first.
     */
    public PreferredDealerDashboardCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PreferredDealerCardController.getInjector().injectDashboardCard(this);
        presenter.view = this;
    }

    /**
     * Listens for dealer changes only while attached, and shows the current dealer at once.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.register(presenter);
        }
        presenter.updateDealer();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.unregister(presenter);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showDealerName(String dealerName) {
        secondaryView.setText(dealerName);
        secondaryView.setVisibility(VISIBLE);
    }

    @Override
    public void showEmpty() {
        secondaryView.setText(null);
        secondaryView.setVisibility(GONE);
    }
}
