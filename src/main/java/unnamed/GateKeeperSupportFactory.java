/*
 * Supplies the gate keeper's Scheduler. Each get() calls AppModule.createGateKeeperSupport, which
 * builds a new ThreadRunner, and checks the result for null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GateKeeperSupportFactory implements Factory<Scheduler> {
  private final AppModule module;

  public GateKeeperSupportFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        AppModule.createGateKeeperSupport(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
