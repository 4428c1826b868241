/*
 * Declares a graph interface that extends VehicleComponent. It adds accessor methods that hand out
 * vehicle-level services, such as the broadcast manager, router, quick view controller,
 * diagnostics cache and charge rate settings, and inject methods that fill dependencies into one
 * screen and several shared views.
 */
package unnamed;

import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.plugin_common_resources.ui.view.CheckForRecallButton;
import com.gm.gemini.plugin_common_resources.ui.view.CurrentSystemOfMeasureTextView;
import com.gm.gemini.plugin_common_resources.ui.view.CurrentVehicleMakeTextView;
import com.gm.gemini.plugin_common_resources.ui.view.OnStarVehicleScopeHeader;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteLinkSunsetInfoBlock;
import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;

public interface VehicleComponent2 extends VehicleComponent {
    /**
     * Each accessor takes no argument and returns the binding of its declared type.
     */
    BleRequestFactory getBleCommandHelper();

    CommandServiceLauncher getBleCommandServiceHelper();

    PairingServiceLauncher getBleConnectServiceHelper();

    SmrfVehicleQuery getBleDataHelper();

    BleRequestStore getBleDatasource();

    BluetoothBroadcastReceiver getBluetoothBroadcastReceiver();

    BroadcastManager getBroadcastManager();

    DigitalAssetSearch getDigitalAssetSearchSdk();

    DisplayResourceUtil getDisplayResourceUtil();

    ChannelSubscriptionCommand getIdeNotificationPreferenceHandler();

    LayoutInflater getLayoutInflater();

    PermissionGateway getPermissionFacade();

    /**
     * Returns a QuickViewCallbacks, the interface that QuickViewModule.QuickViewController
     * implements.
     */
    QuickViewCallbacks getQuickViewController();

    /**
     * SunsetWarningDialog is the type that ServiceModule2.provideRemoteLinkSunsetUtil builds.
     */
    SunsetWarningDialog getRemoteLinkSunsetUtil();

    Navigator getRouter();

    TimeFormatter getStringFormatterUtil();

    VariantDataSource getVariantDataSource();

    DiagnosticsCache getVehicleDiagnosticsCache();

    ChargeRateSettings getVehicleFacade();

    /**
     * Each inject overload is chosen by the argument's compile-time type, and the caller passes
     * the object to fill.
     */
    void inject(VehicleScreen vehicleScreen);

    void inject(CheckForRecallButton checkForRecallButton);

    void inject(CurrentSystemOfMeasureTextView currentSystemOfMeasureTextView);

    void inject(CurrentVehicleMakeTextView currentVehicleMakeTextView);

    void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader);

    void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock);

    void inject(SendNavButtons sendNavButtons);

    void inject(UriLoadWebView uriLoadWebView);

    /**
     * Unlike the others this accessor has no get prefix, but it also takes no argument and returns
     * the FavoriteDealers binding.
     */
    FavoriteDealers preferredDealerFacade();
}
