package com.gm.gemini.core_plugins.account.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import unnamed.AccountNoPlanPresenter;
import unnamed.ComponentRegistry;
import unnamed.NoPlanButtonListener;
import unnamed.R;

/**
 * Shown in the account screen when the vehicle has no OnStar plan: offers a call to an OnStar
 * advisor. The account plugin sets presenter when the block is built.
 */
public class AccountNoPlanInfoBlock extends InfoBlock {
    public AccountNoPlanPresenter presenter;

    public AccountNoPlanInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ComponentRegistry.getInstance().inject(this);
        VerticalInfoBlockButtons buttons = new VerticalInfoBlockButtons(context, null);
        addView(buttons);
        int callAdvisor = R.string.onstar_plan_label_button_call_advisor;
        buttons.addActionButtons(new NoPlanButtonListener(this, callAdvisor), callAdvisor);
    }
}
