package com.gm.plugin.owner_manual.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.ManualHolder;
import unnamed.OwnerManualPlugin;
import unnamed.QuickViewSearchClickListener;

/**
 * Quick view of the owner manual card; a tap opens the manual with its search focused.
 * Injection needs OwnerManualPlugin to have built its component first.
 */
public class OwnerManualQuickView extends RelativeLayout {

    public ManualHolder presenter;

    public OwnerManualQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        OwnerManualPlugin.getComponent().injectQuickView(this);
        setOnClickListener(new QuickViewSearchClickListener(this));
    }
}
