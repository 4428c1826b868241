/*
 * Dagger factory that builds a new ServiceVisitManager on every get() from the current values of
 * its four providers. The manager's constructor throws when AccountManager has no current account,
 * so get() throws in that case too.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceVisitManagerProvider implements Factory<ServiceVisitManager> {
    private final Provider<ServiceVisitBaseUrl> configProvider;

    private final Provider<AccountManager> accountProvider;

    private final Provider<AuthManager> authProvider;

    private final Provider<Executor> executorProvider;

    public ServiceVisitManagerProvider(Provider<ServiceVisitBaseUrl> configProvider, Provider<AccountManager> accountProvider, Provider<AuthManager> authProvider, Provider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.accountProvider = accountProvider;
        this.authProvider = authProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ServiceVisitManager get() {
        return new ServiceVisitManager(this.configProvider.get(), this.accountProvider.get(), this.authProvider.get(), this.executorProvider.get());
    }
}
