/*
 * Dagger factory for the CommandEventDispatcher. Every get() passes the current EventBus from its
 * provider to the static AppModule.createVehicleCommandEventHandler. If that method returns null,
 * get() throws a NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class VehicleCommandEventFactory implements Factory<CommandEventDispatcher> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  public VehicleCommandEventFactory(
      AppModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CommandEventDispatcher get() {
    return Preconditions.checkNotNull(
        AppModule.createVehicleCommandEventHandler(eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
