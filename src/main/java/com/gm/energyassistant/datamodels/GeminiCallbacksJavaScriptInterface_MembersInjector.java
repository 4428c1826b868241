/*
 * Fills the five dependency fields of GeminiCallbacksJavaScriptInterface for Dagger: injectMembers
 * takes one value from each stored provider and writes it into the instance's package-visible
 * fields. Injection must happen before the target's init() and onStart(). init() passes
 * dataDelegate, vehicle and persistedDataSource to UtilsCommon.fetchVehicleData, and onStart()
 * registers with eventBus.
 */
package com.gm.energyassistant.datamodels;

import android.content.Context;

import com.gm.gemini.model.Vehicle;

import unnamed.DiagnosticsReader;
import unnamed.AccountManager;
import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class GeminiCallbacksJavaScriptInterface_MembersInjector implements MembersInjector<GeminiCallbacksJavaScriptInterface> {
    private final Provider<Vehicle> vehicleProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<DiagnosticsReader> dataDelegateProvider;

    private final Provider<AccountManager> persistedDataSourceProvider;

    /**
     * Keeps the providers without calling them, so values are fetched only when injectMembers
     * runs.
     */
    public GeminiCallbacksJavaScriptInterface_MembersInjector(Provider<Vehicle> vehicleProvider, Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider, Provider<DiagnosticsReader> dataDelegateProvider,
            Provider<AccountManager> persistedDataSourceProvider) {
        this.vehicleProvider = vehicleProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.dataDelegateProvider = dataDelegateProvider;
        this.persistedDataSourceProvider = persistedDataSourceProvider;
    }

    /**
     * Does the same as the constructor, with the same argument order.
     */
    public static MembersInjector<GeminiCallbacksJavaScriptInterface> create(Provider<Vehicle> vehicleProvider,
            Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<DiagnosticsReader> dataDelegateProvider,
            Provider<AccountManager> persistedDataSourceProvider) {
        return new GeminiCallbacksJavaScriptInterface_MembersInjector(vehicleProvider, eventBusProvider,
                contextProvider, dataDelegateProvider, persistedDataSourceProvider);
    }

    /**
     * Each provider is called once and its value is stored as returned, null included. A provider
     * that throws leaves the fields injected before it already set.
     */
    @Override
    public void injectMembers(GeminiCallbacksJavaScriptInterface instance) {
        injectVehicle(instance, vehicleProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectContext(instance, contextProvider.get());
        injectDataDelegate(instance, dataDelegateProvider.get());
        injectPersistedDataSource(instance, persistedDataSourceProvider.get());

    }

    /**
     * Each static setter overwrites one field, so that field can be replaced after injection, for
     * example with a different Vehicle.
     */
    public static void injectVehicle(GeminiCallbacksJavaScriptInterface instance, Vehicle vehicle) {
        instance.vehicle = vehicle;
    }

    public static void injectEventBus(GeminiCallbacksJavaScriptInterface instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectContext(GeminiCallbacksJavaScriptInterface instance, Context context) {
        instance.context = context;
    }

    public static void injectDataDelegate(GeminiCallbacksJavaScriptInterface instance, DiagnosticsReader dataDelegate) {
        instance.dataDelegate = dataDelegate;
    }

    public static void injectPersistedDataSource(GeminiCallbacksJavaScriptInterface instance, AccountManager persistedDataSource) {
        instance.persistedDataSource = persistedDataSource;

    }
}
