/*
 * Dagger factory for the key chain preferences: each get asks the application provider for the
 * Application, passes it to AccountConfig.provideKeyChainPreferences and returns the result.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountConfigHelper implements Factory<SharedPreferences> {
    private final AccountConfig module;

    private final Provider<Application> applicationProvider;

    private AccountConfigHelper(AccountConfig module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The constructor is private, so code outside this class builds the factory through this
     * method.
     */
    public static AccountConfigHelper create(AccountConfig module, Provider<Application> applicationProvider) {
        return new AccountConfigHelper(module, applicationProvider);
    }

    @Override
    public final SharedPreferences get() {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideKeyChainPreferences(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
