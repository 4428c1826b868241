package com.gm.energyassistant.datamodels;

import android.content.Context;

import com.gm.gemini.model.Account;

import unnamed.AccountManager;
import unnamed.PreferencesRefresher;
import de.greenrobot.event.EventBus;

/**
 * The account side of the energy assistant's script bridge. Its fields are set by injection
 * before the page can call it.
 */
public class GeminiAccountJavaScriptInterface {
    Context context;
    Account selectedAccount;
    EventBus eventBus;
    PreferencesRefresher accountInfoHelperFacade;
    AccountManager persistedDataSource;
}
