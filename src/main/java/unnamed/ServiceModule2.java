/*
 * A binding module whose instance carries the host activity and container id, which the router
 * factory reads. Its static methods build the other services: most create a new implementation
 * from their arguments, while the preferred dealer and variant data source methods return their
 * argument as the interface type. The matching Provider factories call these static methods and
 * null-check the results.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import de.greenrobot.event.EventBus;

public class ServiceModule2 {

    /**
     * Passed with containerId to NavigatorImpl by the router factory.
     */
    final FragmentActivity host;
    final int containerId;

    public ServiceModule2(FragmentActivity host, int containerId) {
        this.host = host;
        this.containerId = containerId;
    }

    static BroadcastManager provideBroadcastManager(Context context) {
        // LocalBroadcastManager.getInstance returns one shared instance per application, so every
        // wrapper built here uses the same in-process broadcast channel.
        return new BroadcastManagerImpl(LocalBroadcastManager.getInstance(context));
    }

    static LayoutInflater provideLayoutInflater(Context context) {
        // Returns the inflater obtained from this context.
        return LayoutInflater.from(context);
    }

    public static ChargeRateSettings provideVehicleFacade(CommandServiceLauncher vehicleConnector, AccountManager vehicleRepository, VehicleServiceLauncher onStar,
            EventBus eventBus) {
        // Builds a new implementation on every call, passing the arguments positionally; nothing
        // is cached here.
        return new ChargeRateSettingsImpl(vehicleConnector, vehicleRepository, onStar, eventBus);
    }

    public static TimeFormatter provideStringFormatterUtil(Context context, LocaleResolver3 localeResolver3) {
        return new TimeFormatter(context, localeResolver3);
    }

    public static DisplayResourceUtil provideDisplayResourceUtil(Context context) {
        return new DisplayResourceUtilImpl(context);
    }

    public static DiagnosticsCache provideVehicleDiagnosticsCache(AccountManager accountManager) {
        return new DiagnosticsCache(accountManager);
    }

    public static SunsetWarningDialog provideRemoteLinkSunsetUtil(Context context, BrandState brandState, PreferenceStore preferenceStore) {
        return new SunsetWarningDialog(context, brandState, preferenceStore);
    }

    public static ChannelSubscriptionCommand provideIdeNotificationPreferenceHandler(EnrollWaitNavigator globalScopeRouter, DemoMode demoMode, AccountManager accountManager, SetGuard setGuard, SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition) {
        // Passes all five collaborators to the command in the order received.
        return new ChannelSubscriptionCommand(globalScopeRouter, demoMode, accountManager, setGuard, smrtDvrUbiEntitledCondition);
    }

    public static DigitalAssetSearch provideDigitalAssetSearchSdk(Config config) {
        return new DigitalAssetSearchImpl(config);
    }

    public static FavoriteDealers providePreferredDealerFacade(FavoriteDealersImpl favoriteDealersImpl) {
        // Returns the given implementation unchanged, typed as the FavoriteDealers interface.
        return favoriteDealersImpl;
    }

    static VariantDataSource provideVariantDataSource(ModelVariantsSource modelVariantsSource) {
        // Returns the same object, typed as VariantDataSource.
        return modelVariantsSource;
    }
}
