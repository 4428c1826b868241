/*
 * Upsell block for the safety and security dashboard slot: the constructor lets the header wrap,
 * injects the presenter, hands it to initUpsell with the shop-now label and records a screen view.
 */
package com.gm.plugin.safety_security.info_blocks;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.UpsellInfoBlock;

import unnamed.Analytics;
import unnamed.NoPlanInfoBlock;
import unnamed.SafetySecurityInjector;
import unnamed.R;

public class SafetyAndSecurityUpsellInfoBlock extends UpsellInfoBlock implements NoPlanInfoBlock.ResultCallback {

    public NoPlanInfoBlock presenter;

    public SafetyAndSecurityUpsellInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHeaderTopTextView().setSingleLine(false);
        SafetySecurityInjector.getComponent().inject(this);
        // Must follow injection, which is what sets presenter.
        initUpsell(presenter, R.string.company_store_button_shop_now);
        Analytics.trackScreen(R.string.analytics_screen_view_upsell_dashboard_Safety_and_Security);
    }

}
