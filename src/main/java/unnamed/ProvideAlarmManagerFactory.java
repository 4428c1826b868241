/*
 * A Dagger factory whose get() resolves the context and passes it to the parking module's provider
 * method, returning its AlarmManager or throwing NullPointerException if that method returns null.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final ParkingModule module;

  private final Provider<Context> contextProvider;

  private ProvideAlarmManagerFactory(ParkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  public static ProvideAlarmManagerFactory create(ParkingModule module, Provider<Context> contextProvider) {
    return new ProvideAlarmManagerFactory(module, contextProvider);
  }

  @Override
  public AlarmManager get() {
    return Preconditions.checkNotNull(module.provideAlarmManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
