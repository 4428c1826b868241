package unnamed;

import com.gm.gemini.model.Account;

/**
 * Dagger module of the energy assistant's script bridge: the account the bridge works with.
 */
public final class JavaScriptInterfaceModule {

    /**
     * The account selected in the app; null when none is.
     */
    public Account provideSelectedAccount(AccountManager dataSource) {
        return dataSource.getSelectedAccount();
    }
}
