package unnamed;

import com.gm.gemini.model.Account;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() asks the module for the account selected in the provider's current data source.
 */
public final class SelectedAccountFactory implements Factory<Account> {
    private final JavaScriptInterfaceModule module;
    private final Provider<? extends AccountManager> dataSourceProvider;

    public SelectedAccountFactory(JavaScriptInterfaceModule module, Provider<? extends AccountManager> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Account get() {
        return this.module.provideSelectedAccount(this.dataSourceProvider.get());
    }
}
