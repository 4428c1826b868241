/*
 * Dagger factory that supplies a LocaleResolver3 by passing a LocaleResolver and an AccountManager
 * from its providers to LocationServiceModule.provideLocationHelper.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationServiceFactory implements Factory<LocaleResolver3> {
    private final LocationServiceModule module;
    private final Provider<LocaleResolver> localeResolverProvider;
    private final Provider<AccountManager> accountManagerProvider;

    private LocationServiceFactory(LocationServiceModule module, Provider<LocaleResolver> provider2, Provider<AccountManager> provider3) {
        this.module = module;
        this.localeResolverProvider = provider2;
        this.accountManagerProvider = provider3;
    }

    public static LocationServiceFactory create(LocationServiceModule module, Provider<LocaleResolver> provider2, Provider<AccountManager> provider3) {
        return new LocationServiceFactory(module, provider2, provider3);
    }

    @Override
    public final LocaleResolver3 get() {
        // The module method always returns a new object, so this check passes and each get yields
        // a separate LocaleResolver3.
        return Preconditions.checkNotNull(LocationServiceModule.provideLocationHelper(localeResolverProvider.get(), accountManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
