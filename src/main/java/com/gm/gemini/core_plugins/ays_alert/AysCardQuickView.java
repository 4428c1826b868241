package com.gm.gemini.core_plugins.ays_alert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.AysCardPlugin;
import unnamed.AysCardQuickViewPresenter;

/**
 * Quick view of the offer card. Injection needs AysCardPlugin to have built its component first.
 */
public class AysCardQuickView extends RelativeLayout {

    public AysCardQuickViewPresenter presenter;

    public AysCardQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AysCardPlugin.getComponent().injectAysCardQuickView(this);
    }

    public AysCardQuickViewPresenter getPresenter() {
        return presenter;
    }
}
