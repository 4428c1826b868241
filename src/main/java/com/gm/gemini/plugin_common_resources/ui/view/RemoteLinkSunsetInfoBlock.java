package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gm.gemini.model.Account;

import unnamed.BaseCardPlugin;
import unnamed.BrandSunsetWarningHandler;

/**
 * Info block warning that the remote link app is being retired; its presenter is injected. It
 * holds one "Get my<Make>" button for each make of the account's vehicles, which opens that make's
 * app in the store.
 */
public class RemoteLinkSunsetInfoBlock extends LinearLayout {
    public BrandSunsetWarningHandler presenter;

    public RemoteLinkSunsetInfoBlock(Context context) {
        super(context);
    }

    public RemoteLinkSunsetInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (BaseCardPlugin.getPluginComponent() != null) {
            BaseCardPlugin.getPluginComponent().inject(this);
            addMakeButtons();
        }
    }

    private void addMakeButtons() {
        Account account = presenter.accountRepository.getAccount();
        if (account == null || account.vehicles() == null) {
            return;
        }
        String[] makes = BrandSunsetWarningHandler.getMakes(account.vehicles());
        // getButtonTexts sorts the makes in place, so both arrays are in the same order after it.
        String[] texts = presenter.getButtonTexts(makes);
        for (int i = 0; i < makes.length; i++) {
            final String make = makes[i];
            Button button = new Button(getContext());
            button.setText(texts[i]);
            button.setOnClickListener(view -> presenter.infoBlockButtonClicked(make));
            addView(button);
        }
    }
}
