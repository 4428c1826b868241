/*
 * Dagger factory that builds a new SentinelController on each get call from eight provided
 * dependencies. Each provider is resolved once per call, in field order, and the results go
 * straight to the controller constructor.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SentinelContextFactory implements Factory<SentinelController> {
  private final SentinelModule module;
  private final Provider<Application> application;
  private final Provider<SentinelDataBuffer> dataProvider;
  /**
   * Field names here do not match what they provide: vehicleProvider yields an IntentHelper,
   * featureProvider a LocaleResolver3, settingsProvider an AuthManager and locationProvider a
   * BrandState. Go by the types when wiring.
   */
  private final Provider<IntentHelper> vehicleProvider;
  private final Provider<PreferenceStore> preferencesProvider;
  private final Provider<LocaleResolver3> featureProvider;
  private final Provider<AuthManager> settingsProvider;
  private final Provider<EntitlementChecker> entitlementProvider;
  private final Provider<BrandState> locationProvider;

  public SentinelContextFactory(SentinelModule module, Provider<Application> application,
      Provider<SentinelDataBuffer> dataProvider,
      Provider<IntentHelper> vehicleProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<LocaleResolver3> featureProvider,
      Provider<AuthManager> settingsProvider,
      Provider<EntitlementChecker> entitlementProvider,
      Provider<BrandState> locationProvider) {
    this.module = module;
    this.application = application;
    this.dataProvider = dataProvider;
    this.vehicleProvider = vehicleProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureProvider = featureProvider;
    this.settingsProvider = settingsProvider;
    this.entitlementProvider = entitlementProvider;
    this.locationProvider = locationProvider;
  }
  
  @Override
  public final SentinelController get() {
      // All providers are resolved before construction, so a provider that throws stops the build
      // before any controller exists.
      Application app = this.application.get();
      SentinelDataBuffer dataBuffer = this.dataProvider.get();
      IntentHelper intentHelper = this.vehicleProvider.get();
      PreferenceStore preferenceStore = this.preferencesProvider.get();
      LocaleResolver3 localeResolver = this.featureProvider.get();
      // The AuthManager from settingsProvider is passed in the constructor slot after the locale
      // resolver. Argument order must match the SentinelController constructor exactly.
      AuthManager demoMode = this.settingsProvider.get();
      EntitlementChecker entitlementChecker = this.entitlementProvider.get();
      BrandState brandState = this.locationProvider.get();
      // checkNotNull enforces the non-@Nullable contract. Because it wraps a freshly constructed
      // object, this always returns the new controller.
      return (SentinelController)Preconditions.checkNotNull(new SentinelController(app, dataBuffer, intentHelper, preferenceStore, localeResolver, demoMode, entitlementChecker, brandState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
