/*
 * Dagger factory that, on each get, fetches the context, the brand state and the preference store,
 * and has ServiceModule2 build a new SunsetWarningDialog from them.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteLinkSunsetUtilProvider implements Factory<SunsetWarningDialog> {
  private final ServiceModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<BrandState> brandStateProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public RemoteLinkSunsetUtilProvider(ServiceModule2 module,
      Provider<Context> contextProvider,
      Provider<BrandState> brandStateProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.brandStateProvider = brandStateProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public final SunsetWarningDialog get() {
    // The arguments are fetched in the module method's parameter order: context, then brand state,
    // then preference store. checkNotNull throws with this message if the result were null.
    return (SunsetWarningDialog) Preconditions.checkNotNull(ServiceModule2.provideRemoteLinkSunsetUtil(contextProvider.get(), brandStateProvider.get(), preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
