package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Dagger module of the account's secure storage: the key chain and the stores built on it.
 */
public class AccountConfig {

    /** The private preferences that hold the key chain of the account store's encryption. */
    public SharedPreferences provideKeyChainPreferences(Application application) {
        return application.getSharedPreferences("crypto", Context.MODE_PRIVATE);
    }

    /** The crypto of the account store; its key is kept in the key chain preferences. */
    public SecureKeyChainBackedCrypto provideSecureKeyChain(Application application, SharedPreferences keyChainPreferences) {
        return new SecureKeyChainBackedCrypto(application);
    }

    /** The auth vault: the account sessions and credentials, encrypted with the key chain crypto. */
    public AccountRepository provideAuthVault(Application application, SecureKeyChainBackedCrypto crypto) {
        return new SecureAuthStore(application, crypto);
    }
}
