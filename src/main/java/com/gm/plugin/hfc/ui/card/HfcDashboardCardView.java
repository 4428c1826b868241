/*
 * A dashboard card that is the HfcView for a presenter set from outside. It subscribes that
 * presenter to its event bus only while the card is attached and the upgrade condition is not met.
 */
package com.gm.plugin.hfc.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.HfcPresenter;
import unnamed.R;

public class HfcDashboardCardView extends DashboardCardView implements HfcPresenter.HfcView {

    HfcPresenter presenter;

    public HfcDashboardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HfcDashboardCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPresenter(HfcPresenter presenter) {
        this.presenter = presenter;
        // Links the presenter back so that its view calls land on this card; before this call,
        // attaching and detaching do nothing.
        this.presenter.view = this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.presenter != null) {
            HfcPresenter presenter = this.presenter;
            // Only the upgrade hint is shown until the upgrade is done
            if (presenter.infoProvider.isMet()) {
                presenter.view.setTitleDetail(R.string.global_label_upgrade_now);
                return;
            }
            presenter.updateTitle(presenter.requestStateProvider.isDiagnosticsInProgress());
            // Checked first so that reattaching never registers the presenter twice.
            if (!presenter.eventBus.isRegistered(presenter)) {
                presenter.eventBus.register(presenter);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.presenter != null) {
            HfcPresenter presenter = this.presenter;
            // The check also covers attaches that returned early and so never registered.
            if (presenter.eventBus.isRegistered(presenter)) {
                presenter.eventBus.unregister(presenter);
            }
        }
    }

}
