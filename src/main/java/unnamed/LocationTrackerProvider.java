package unnamed;

import android.content.Context;

public final class LocationTrackerProvider implements gbd<LocationTracker> {
  private final ghs<Context> contextProvider;

  private final ghs<LocaleResolver3> localeResolver3Provider;

  private LocationTrackerProvider(ghs<Context> contextProvider,
      ghs<LocaleResolver3> localeResolver3Provider) {
    this.contextProvider = contextProvider;
    this.localeResolver3Provider = localeResolver3Provider;
  }

  /**
   * Every call creates a separate LocationTracker with its own handler, listener and last
   * location, so callers do not share fixes.
   */
  @Override
  public final LocationTracker get() {
    return new LocationTracker(contextProvider.get(), localeResolver3Provider.get());
  }

  public static LocationTrackerProvider create(
      ghs<Context> contextProvider,
      ghs<LocaleResolver3> localeResolver3Provider) {
    return new LocationTrackerProvider(contextProvider, localeResolver3Provider);
  }

}
