/*
 * Dagger factory for DemoMode: get() calls the static AppModule.createAuthManager and throws
 * NullPointerException with the message below if that returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthManagerFactory implements Factory<DemoMode> {
  private final AppModule module;

  private AuthManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AuthManagerFactory create(AppModule module) {
    return new AuthManagerFactory(module);
  }

  @Override
  public DemoMode get() {
    return Preconditions.checkNotNull(AppModule.createAuthManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
