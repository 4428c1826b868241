/*
 * A relative layout that inflates the financial quick view layout into itself when constructed and
 * adds no other behaviour.
 */
package com.gm.plugin.financial.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import unnamed.R;


public class FinancialQuickView extends RelativeLayout {
    public FinancialQuickView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.financial_quick_view, this);
    }
}
