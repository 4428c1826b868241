/*
 * Supplies service visit managers to the injection graph by combining four dependencies: the base
 * URL, the account manager, the auth manager and the executor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ServiceVisitManager from what the providers return at that moment.
 */
public final class ServiceVisitManagerFactory implements Factory<ServiceVisitManager> {
    private final Provider<ServiceVisitBaseUrl> baseUrlProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<Executor> executorProvider;

    /**
     * The providers are stored but not called, so nothing is resolved until the first get().
     */
    public ServiceVisitManagerFactory(Provider<ServiceVisitBaseUrl> baseUrlProvider, Provider<AccountManager> accountManagerProvider,
            Provider<AuthManager> authManagerProvider, Provider<Executor> executorProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.authManagerProvider = authManagerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ServiceVisitManager get() {
        // Providers are read in constructor argument order, and nothing is cached, so two calls
        // give two separate managers.
        return new ServiceVisitManager(this.baseUrlProvider.get(), this.accountManagerProvider.get(), this.authManagerProvider.get(), this.executorProvider.get());
    }
}
