/*
 * Dagger factory for the AccountRepository: get() asks the AccountConfig module's provideAuthVault
 * for it, passing the current Application and SecureKeyChainBackedCrypto.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthVaultFactory implements Factory<AccountRepository> {
  private final AccountConfig module;

  private final Provider<Application> applicationProvider;

  private final Provider<SecureKeyChainBackedCrypto> secureKeyChainProvider;

  private AuthVaultFactory(AccountConfig module, Provider<Application> applicationProvider,
      Provider<SecureKeyChainBackedCrypto> secureKeyChainProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.secureKeyChainProvider = secureKeyChainProvider;
  }

  /**
   * The only way to build the factory, since the constructor is private.
   */
  public static AuthVaultFactory create(AccountConfig module, Provider<Application> applicationProvider,
      Provider<SecureKeyChainBackedCrypto> secureKeyChainProvider) {
    return new AuthVaultFactory(module, applicationProvider, secureKeyChainProvider);
  }

  @Override
  public AccountRepository get() {
    // Both providers are resolved again on each get(); a null vault throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideAuthVault(applicationProvider.get(), secureKeyChainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
