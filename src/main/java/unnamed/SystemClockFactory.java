/*
 * Dagger factory for the system clock: get() calls AppModule's static createSystemClockFacade and
 * passes the result through Preconditions.checkNotNull, which throws NullPointerException with the
 * given message when the provider returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemClockFactory implements Factory<SystemClockFacade> {
  private final AppModule module;

  public SystemClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SystemClockFacade get() {
    return Preconditions.checkNotNull(
        AppModule.createSystemClockFacade(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
