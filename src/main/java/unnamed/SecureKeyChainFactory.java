/*
 * Dagger factory for the key chain backed crypto: each get() pulls the Application and the key
 * chain SharedPreferences from their providers and hands both to the module's
 * provideSecureKeyChain, so this class keeps no instance of its own.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecureKeyChainFactory implements Factory<SecureKeyChainBackedCrypto> {
  private final AccountConfig module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> keyChainPreferencesProvider;

  /**
   * Private, so instances come only from create(...).
   */
  private SecureKeyChainFactory(AccountConfig module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> keyChainPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyChainPreferencesProvider = keyChainPreferencesProvider;
  }

  public static SecureKeyChainFactory create(AccountConfig module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> keyChainPreferencesProvider) {
    return new SecureKeyChainFactory(module, applicationProvider, keyChainPreferencesProvider);
  }

  @Override
  public SecureKeyChainBackedCrypto get() {
    // A null from the module fails here with a NullPointerException carrying the message below,
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideSecureKeyChain(applicationProvider.get(), keyChainPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
