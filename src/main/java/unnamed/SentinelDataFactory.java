/*
 * Dagger factory that returns a fresh, empty SentinelDataBuffer on each get call; the null check
 * around the new instance always passes.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SentinelDataFactory implements Factory<SentinelDataBuffer> {
  private final SentinelModule module;

  public SentinelDataFactory(SentinelModule module) {
    this.module = module;
  }

  @Override
  public final SentinelDataBuffer get() {
      return (SentinelDataBuffer)Preconditions.checkNotNull(new SentinelDataBuffer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
