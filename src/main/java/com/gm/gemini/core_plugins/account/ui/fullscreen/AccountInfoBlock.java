package com.gm.gemini.core_plugins.account.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import java.lang.ref.WeakReference;

import unnamed.AccountInfoBlockListener;
import unnamed.ComponentRegistry;

/**
 * Info block of the account screen: the menu of account details, billing, plan and emergency
 * contact. A dialog shown over it dismisses it: any button of the dialog hides the block last
 * shown.
 */
public class AccountInfoBlock extends InfoBlock implements AccountInfoBlockListener.PlanActionListener {

    private static WeakReference<AccountInfoBlock> shownBlock = new WeakReference<>(null);

    public AccountInfoBlockListener listener;

    public AccountInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ComponentRegistry.getInstance().inject(this);
        listener.callback = this;
        VerticalInfoBlockButtons buttons = new VerticalInfoBlockButtons(context, null);
        addView(buttons);
        if (listener.featureFlags.isMyInfoDetailsEnabled()) {
            buttons.addActionButtons(listener, AccountInfoBlockListener.accountInfoLabel);
        }
        if (listener.featureFlags.hasRoute("account/showBilling")) {
            buttons.addActionButtons(listener, AccountInfoBlockListener.billingInfoLabel);
        }
        buttons.addActionButtons(listener, AccountInfoBlockListener.planHeaderTitle, AccountInfoBlockListener.emergencyLabel);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shownBlock = new WeakReference<>(this);
    }

    /**
     * Hides the block last attached to a window; nothing happens when it is gone.
     */
    public static void onDialogClicked() {
        AccountInfoBlock block = shownBlock.get();
        if (block != null) {
            block.setVisibility(GONE);
        }
    }

    @Override
    public void onInfoBlockAction(int... idsIgnore) {
    }

    /**
     * A vehicle whose plan this app cannot show gets the no-plan screen.
     */
    @Override
    public void onPlanUnavailable() {
        listener.featureFlags.navigateTo("account/noPlanInfo");
    }
}
