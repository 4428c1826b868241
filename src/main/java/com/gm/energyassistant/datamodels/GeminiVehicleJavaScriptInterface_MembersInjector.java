/*
 * Offers one static setter for each of the eight injected fields of
 * GeminiVehicleJavaScriptInterface, with no providers and no injectMembers method, so whoever
 * builds the interface must call each setter it needs; a field whose setter is never called stays
 * null. The web view given to the interface's constructor is final and is not set here.
 */
package com.gm.energyassistant.datamodels;

import com.gm.gemini.model.Vehicle;

import unnamed.AccountManager;
import unnamed.VehicleCommandSupport;
import unnamed.NavigationEntitlementCondition;
import unnamed.DiagnosticsReader;
import unnamed.SmrfVehicleQuery;
import unnamed.VehicleServiceLauncher;
import de.greenrobot.event.EventBus;

/**
 * Sets the injected fields of a GeminiVehicleJavaScriptInterface, one method per field.
 */
public final class GeminiVehicleJavaScriptInterface_MembersInjector {

    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static methods.
     */
    private GeminiVehicleJavaScriptInterface_MembersInjector() {
    }

    /**
     * Each setter overwrites the field with no null check, so calling it again replaces the
     * earlier value.
     */
    public static void injectSelectedVehicle(GeminiVehicleJavaScriptInterface instance, Vehicle selectedVehicle) {
        instance.selectedVehicle = selectedVehicle;
    }

    public static void injectVehicleServiceHelper(GeminiVehicleJavaScriptInterface instance, VehicleServiceLauncher vehicleServiceHelper) {
        instance.vehicleServiceHelper = vehicleServiceHelper;
    }

    public static void injectEventBus(GeminiVehicleJavaScriptInterface instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDataDelegate(GeminiVehicleJavaScriptInterface instance, DiagnosticsReader dataDelegate) {
        instance.dataDelegate = dataDelegate;
    }

    public static void injectOnStarVehicleEntitlement(GeminiVehicleJavaScriptInterface instance, VehicleCommandSupport onStarVehicleEntitlement) {
        instance.onStarVehicleEntitlement = onStarVehicleEntitlement;
    }

    public static void injectBleDataHelper(GeminiVehicleJavaScriptInterface instance, SmrfVehicleQuery bleDataHelper) {
        instance.bleDataHelper = bleDataHelper;
    }

    public static void injectPersistedDataSource(GeminiVehicleJavaScriptInterface instance, AccountManager persistedDataSource) {
        instance.persistedDataSource = persistedDataSource;
    }

    public static void injectNavigationServiceEntitlement(GeminiVehicleJavaScriptInterface instance, NavigationEntitlementCondition navigationServiceEntitlement) {
        instance.navigationServiceEntitlement = navigationServiceEntitlement;
    }
}
