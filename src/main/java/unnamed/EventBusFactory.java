/*
 * Dagger factory that returns the bus from AppModule's static creator; Preconditions.checkNotNull
 * throws a NullPointerException if that creator gives null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(AppModule.createEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
