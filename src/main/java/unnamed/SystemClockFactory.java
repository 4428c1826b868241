package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemClockFactory implements Factory<SmartDriverConfig> {
  private final AppModule module;

  public SystemClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SmartDriverConfig get() {
    return Preconditions.checkNotNull(
        AppModule.createSystemClockFacade(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
