package com.gm.energyassistant.datamodels;

import android.content.Context;

import com.gm.gemini.model.Vehicle;

import unnamed.DiagnosticsReader;
import unnamed.PersistedDataSource;
import unnamed.gbb;
import unnamed.gbh;
import unnamed.ghs;

public final class GeminiCallbacksJavaScriptInterface_MembersInjector implements gbb<GeminiCallbacksJavaScriptInterface> {
    private final ghs<Vehicle> vehicleProvider;

    private final ghs<gbh> eventBusProvider;

    private final ghs<Context> contextProvider;

    private final ghs<DiagnosticsReader> dataDelegateProvider;

    private final ghs<PersistedDataSource> persistedDataSourceProvider;

    public GeminiCallbacksJavaScriptInterface_MembersInjector(ghs<Vehicle> vehicleProvider, ghs<gbh> eventBusProvider,
            ghs<Context> contextProvider, ghs<DiagnosticsReader> dataDelegateProvider,
            ghs<PersistedDataSource> persistedDataSourceProvider) {
        this.vehicleProvider = vehicleProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.dataDelegateProvider = dataDelegateProvider;
        this.persistedDataSourceProvider = persistedDataSourceProvider;
    }

    public static gbb<GeminiCallbacksJavaScriptInterface> create(ghs<Vehicle> vehicleProvider,
            ghs<gbh> eventBusProvider, ghs<Context> contextProvider, ghs<DiagnosticsReader> dataDelegateProvider,
            ghs<PersistedDataSource> persistedDataSourceProvider) {
        return new GeminiCallbacksJavaScriptInterface_MembersInjector(vehicleProvider, eventBusProvider,
                contextProvider, dataDelegateProvider, persistedDataSourceProvider);
    }

    @Override
    public void injectMembers(GeminiCallbacksJavaScriptInterface instance) {
        injectVehicle(instance, vehicleProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectContext(instance, contextProvider.get());
        injectDataDelegate(instance, dataDelegateProvider.get());
        injectPersistedDataSource(instance, persistedDataSourceProvider.get());

    }

    public static void injectVehicle(GeminiCallbacksJavaScriptInterface instance, Vehicle vehicle) {
        instance.vehicle = vehicle;
    }

    public static void injectEventBus(GeminiCallbacksJavaScriptInterface instance, gbh eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectContext(GeminiCallbacksJavaScriptInterface instance, Context context) {
        instance.context = context;
    }

    public static void injectDataDelegate(GeminiCallbacksJavaScriptInterface instance, DiagnosticsReader dataDelegate) {
        instance.dataDelegate = dataDelegate;
    }

    public static void injectPersistedDataSource(GeminiCallbacksJavaScriptInterface instance, PersistedDataSource persistedDataSource) {
        instance.persistedDataSource = persistedDataSource;

    }
}
