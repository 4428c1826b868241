/*
 * A dashboard card whose binder presenter comes from the financial plugin's injector and is then
 * linked back to this card as its binding.
 */
package com.gm.plugin.financial.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.FinancialCardBinder;
import unnamed.FinancialDashboardPlugin;

public class FinancialDashboardCard extends DashboardCardView implements FinancialCardBinder.CardBinding {


    public FinancialCardBinder presenter;


    public FinancialDashboardCard(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialDashboardCard(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Must come before the next line, which dereferences the injected presenter.
        FinancialDashboardPlugin.getInjector().injectCard(this);

        presenter.binding = this;


    }


}
