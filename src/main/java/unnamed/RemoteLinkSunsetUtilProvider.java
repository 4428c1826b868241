package unnamed;

import android.content.Context;

public final class RemoteLinkSunsetUtilProvider implements gbd<SunsetWarningDialog> {
  private final ServiceModule2 module;

  private final ghs<Context> contextProvider;

  private final ghs<BrandState> brandStateProvider;

  private final ghs<PreferenceStore> preferenceStoreProvider;

  public RemoteLinkSunsetUtilProvider(ServiceModule2 module,
      ghs<Context> contextProvider,
      ghs<BrandState> brandStateProvider,
      ghs<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.brandStateProvider = brandStateProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Delegates to ServiceModule2.provideRemoteLinkSunsetUtil and fetches context, brand state and
   * preference store on every call. Each call yields a new SunsetWarningDialog.
   */
  @Override
  public final SunsetWarningDialog get() {
    return (SunsetWarningDialog) gbe.a(ServiceModule2.provideRemoteLinkSunsetUtil(contextProvider.get(), brandStateProvider.get(), preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
