/*
 * A Dagger Factory that builds a HowToModelVariantFacade from one Provider per constructor
 * argument. Each get() creates a new facade, resolving seven of the providers at that moment and
 * passing the vehicle provider through unresolved. create and the public constructor take the
 * providers in the facade constructor's order: vehicle, preferences, unauthenticated-user
 * entitlement, region, event bus, variant data source, HTTP client and config. The fields are
 * declared in a different order, so the assignments in the constructor define the mapping.
 */
package com.gm.plugin.howtovideos.sdk.model;

import com.gm.gemini.model.Vehicle;
import com.squareup.okhttp.OkHttpClient;

import unnamed.InverseCondition;
import unnamed.PreferenceStore;
import unnamed.RegionResolver;
import unnamed.ServiceContext;
import de.greenrobot.event.EventBus;
import unnamed.VariantDataSource;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HowToModelVariantFacade_Factory implements Factory<HowToModelVariantFacade> {
    /**
     * This provider is kept as a Provider and handed over as is. It is not called in get().
     */
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ServiceContext> ocSdkConfigProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RegionResolver> regionEntitlementProvider;
    private final Provider<PreferenceStore> sharedPreferenceFacadeProvider;
    private final Provider<InverseCondition> unauthenticatedUserEntitlementProvider;
    private final Provider<VariantDataSource> variantDataSourceProvider;

    @Override
    public final HowToModelVariantFacade get() {
        // No instance is cached here. Each call builds a new facade and calls get() once on each
        // of the other seven providers.
        return new HowToModelVariantFacade(vehicleProvider, sharedPreferenceFacadeProvider.get(), unauthenticatedUserEntitlementProvider.get(), regionEntitlementProvider.get(), eventBusProvider.get(), variantDataSourceProvider.get(), okHttpClientProvider.get(), ocSdkConfigProvider.get());
    }

    /**
     * This behaves the same as the constructor. Positional order matters, because swapping two
     * providers of the same type would compile but wire the wrong dependency.
     */
    public static HowToModelVariantFacade_Factory create(Provider<Optional<Vehicle>> provider, Provider<PreferenceStore> provider2, Provider<InverseCondition> provider3, Provider<RegionResolver> provider4, Provider<EventBus> provider5, Provider<VariantDataSource> provider6, Provider<OkHttpClient> provider7, Provider<ServiceContext> provider8) {

        return new HowToModelVariantFacade_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public HowToModelVariantFacade_Factory(Provider<Optional<Vehicle>> provider, Provider<PreferenceStore> provider2, Provider<InverseCondition> provider3, Provider<RegionResolver> provider4, Provider<EventBus> provider5, Provider<VariantDataSource> provider6, Provider<OkHttpClient> provider7, Provider<ServiceContext> provider8) {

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
