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
}
