/*
 * Fills the five package-private fields of a GeminiAccountJavaScriptInterface from five providers
 * held since construction. injectMembers asks each provider for a value once per call, in a fixed
 * order, and hands it to the matching static inject method, which does the plain field assignment.
 * The static methods can also be called on their own to set one field without any provider.
 * Nothing here checks for null: a null instance fails at the first assignment, and a provider that
 * returns null leaves that field null.
 */
package com.gm.energyassistant.datamodels;

import android.content.Context;

import com.gm.gemini.model.Account;

import unnamed.AccountManager;
import unnamed.PreferencesRefresher;
import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class GeminiAccountJavaScriptInterface_MembersInjector implements MembersInjector<GeminiAccountJavaScriptInterface> {
    /**
     * Providers are kept rather than values, so each value is looked up when injectMembers runs,
     * not when the injector is built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Account> selectedAccountProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<PreferencesRefresher> accountInfoHelperFacadeProvider;

    private final Provider<AccountManager> persistedDataSourceProvider;

    public GeminiAccountJavaScriptInterface_MembersInjector(Provider<Context> contextProvider, Provider<Account> selectedAccountProvider,
            Provider<EventBus> eventBusProvider, Provider<PreferencesRefresher> accountInfoHelperFacadeProvider,
            Provider<AccountManager> persistedDataSourceProvider) {
        this.contextProvider = contextProvider;
        this.selectedAccountProvider = selectedAccountProvider;
        this.eventBusProvider = eventBusProvider;
        this.accountInfoHelperFacadeProvider = accountInfoHelperFacadeProvider;
        this.persistedDataSourceProvider = persistedDataSourceProvider;
    }

    /**
     * Same as calling the constructor; each provider is stored by its position, so the arguments
     * must keep this order.
     */
    public static MembersInjector<GeminiAccountJavaScriptInterface> create(Provider<Context> contextProvider,
            Provider<Account> selectedAccountProvider, Provider<EventBus> eventBusProvider,
            Provider<PreferencesRefresher> accountInfoHelperFacadeProvider, Provider<AccountManager> persistedDataSourceProvider) {
        return new GeminiAccountJavaScriptInterface_MembersInjector(contextProvider, selectedAccountProvider, eventBusProvider,
                accountInfoHelperFacadeProvider, persistedDataSourceProvider);
    }

    @Override
    public void injectMembers(GeminiAccountJavaScriptInterface instance) {
        // Fields are set in the order context, account, event bus, refresher, account manager; a
        // provider that throws ends the call with the earlier fields already set and the later
        // ones untouched.
        injectContext(instance, contextProvider.get());
        injectSelectedAccount(instance, selectedAccountProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectAccountInfoHelperFacade(instance, accountInfoHelperFacadeProvider.get());
        injectPersistedDataSource(instance, persistedDataSourceProvider.get());
    }

    /**
     * These assignments rely on the target fields having package access and on this class sitting
     * in the same package; making the fields private or moving either class breaks them.
     */
    public static void injectContext(GeminiAccountJavaScriptInterface instance, Context context) {
        instance.context = context;
    }

    public static void injectSelectedAccount(GeminiAccountJavaScriptInterface instance, Account selectedAccount) {
        instance.selectedAccount = selectedAccount;
    }

    public static void injectEventBus(GeminiAccountJavaScriptInterface instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectAccountInfoHelperFacade(GeminiAccountJavaScriptInterface instance, PreferencesRefresher accountInfoHelperFacade) {
        instance.accountInfoHelperFacade = accountInfoHelperFacade;
    }

    public static void injectPersistedDataSource(GeminiAccountJavaScriptInterface instance, AccountManager persistedDataSource) {
        instance.persistedDataSource = persistedDataSource;
    }
}
