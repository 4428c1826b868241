package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for LocationTracker. Instances come only from create, since the constructor is
 * private. Each get builds a new tracker from the current context and LocaleResolver3, so trackers
 * share no lastLocation, listener or pending timeout.
 */
public final class LocationTrackerProvider implements Factory<LocationTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleResolver3> localeResolver3Provider;

  private LocationTrackerProvider(Provider<Context> contextProvider,
      Provider<LocaleResolver3> localeResolver3Provider) {
    this.contextProvider = contextProvider;
    this.localeResolver3Provider = localeResolver3Provider;
  }

  @Override
  public final LocationTracker get() {
    return new LocationTracker(contextProvider.get(), localeResolver3Provider.get());
  }

  public static LocationTrackerProvider create(
      Provider<Context> contextProvider,
      Provider<LocaleResolver3> localeResolver3Provider) {
    return new LocationTrackerProvider(contextProvider, localeResolver3Provider);
  }

}
