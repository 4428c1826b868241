package com.gm.plugin.howtovideos.sdk.model;

import com.gm.gemini.model.Vehicle;
import com.squareup.okhttp.OkHttpClient;

import unnamed.InverseCondition;
import unnamed.KeyValueStore;
import unnamed.RegionProvider;
import unnamed.ServiceContext;
import unnamed.EventBus2;
import unnamed.VariantDataSource;
import unnamed.fsm;
import unnamed.gbd;
import unnamed.ghs;

/**
 * Builds a new facade on every get(). Nothing is cached here.
 */
public final class HowToModelVariantFacade_Factory implements gbd<HowToModelVariantFacade> {
    private final ghs<fsm<Vehicle>> vehicleProvider;
    private final ghs<EventBus2> eventBusProvider;
    private final ghs<ServiceContext> ocSdkConfigProvider;
    private final ghs<OkHttpClient> okHttpClientProvider;
    private final ghs<RegionProvider> regionEntitlementProvider;
    private final ghs<KeyValueStore> sharedPreferenceFacadeProvider;
    private final ghs<InverseCondition> unauthenticatedUserEntitlementProvider;
    private final ghs<VariantDataSource> variantDataSourceProvider;

    @Override
    public final HowToModelVariantFacade get() {
        // The vehicle provider is handed over unresolved, so the facade can read the vehicle
        // later. Every other dependency is resolved once per get(). The argument order must match
        // the facade constructor.
        return new HowToModelVariantFacade(vehicleProvider, sharedPreferenceFacadeProvider.get(), unauthenticatedUserEntitlementProvider.get(), regionEntitlementProvider.get(), eventBusProvider.get(), variantDataSourceProvider.get(), okHttpClientProvider.get(), ocSdkConfigProvider.get());
    }

    public static HowToModelVariantFacade_Factory create(ghs<fsm<Vehicle>> provider, ghs<KeyValueStore> provider2, ghs<InverseCondition> provider3, ghs<RegionProvider> provider4, ghs<EventBus2> provider5, ghs<VariantDataSource> provider6, ghs<OkHttpClient> provider7, ghs<ServiceContext> provider8) {

        return new HowToModelVariantFacade_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Providers are positional in the order of create() and the facade constructor, which differs
     * from the field declaration order.
     */
    public HowToModelVariantFacade_Factory(ghs<fsm<Vehicle>> provider, ghs<KeyValueStore> provider2, ghs<InverseCondition> provider3, ghs<RegionProvider> provider4, ghs<EventBus2> provider5, ghs<VariantDataSource> provider6, ghs<OkHttpClient> provider7, ghs<ServiceContext> provider8) {

        vehicleProvider = provider;
        sharedPreferenceFacadeProvider = provider2;
        unauthenticatedUserEntitlementProvider = provider3;
        regionEntitlementProvider = provider4;
        eventBusProvider = provider5;
        variantDataSourceProvider = provider6;
        okHttpClientProvider = provider7;
        ocSdkConfigProvider = provider8;
    }
}
