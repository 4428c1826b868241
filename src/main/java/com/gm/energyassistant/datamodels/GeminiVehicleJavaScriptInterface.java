package com.gm.energyassistant.datamodels;

import com.gm.gemini.model.Vehicle;

import de.greenrobot.event.EventBus;
import unnamed.AccountManager;
import unnamed.VehicleCommandSupport;
import unnamed.JsBridgeWebView;
import unnamed.NavigationEntitlementCondition;
import unnamed.DiagnosticsReader;
import unnamed.SmrfVehicleQuery;
import unnamed.VehicleServiceLauncher;

/**
 * The vehicle side of the energy assistant web view's JS bridge: the selected vehicle and what
 * the bridge needs to read its data and send it commands. The fields are injected.
 */
public class GeminiVehicleJavaScriptInterface {

    Vehicle selectedVehicle;

    VehicleServiceLauncher vehicleServiceHelper;

    EventBus eventBus;

    DiagnosticsReader dataDelegate;

    VehicleCommandSupport onStarVehicleEntitlement;

    SmrfVehicleQuery bleDataHelper;

    AccountManager persistedDataSource;

    NavigationEntitlementCondition navigationServiceEntitlement;

    private final JsBridgeWebView jsBridgeWebViewInterface;

    public GeminiVehicleJavaScriptInterface(JsBridgeWebView jsBridgeWebViewInterface) {
        this.jsBridgeWebViewInterface = jsBridgeWebViewInterface;
    }
}
