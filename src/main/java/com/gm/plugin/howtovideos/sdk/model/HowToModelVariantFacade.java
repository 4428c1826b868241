/*
 * Subclasses ModelVariantManager without adding any behaviour, which gives the how-to-videos
 * module a distinct type that its dependency factory can construct. The constructor forwards all
 * eight dependencies to the superclass, unchanged and in the same order.
 */
package com.gm.plugin.howtovideos.sdk.model;

import com.gm.gemini.model.Vehicle;
import com.squareup.okhttp.OkHttpClient;

import unnamed.InverseCondition;
import unnamed.PreferenceStore;
import unnamed.ModelVariantManager;
import unnamed.RegionResolver;
import unnamed.ServiceContext;
import de.greenrobot.event.EventBus;
import unnamed.VariantDataSource;
import com.google.common.base.Optional;
import javax.inject.Provider;

public class HowToModelVariantFacade extends ModelVariantManager {

    /**
     * The vehicle is passed as a Provider rather than as a resolved Optional, so the superclass
     * receives the provider itself.
     */
    public HowToModelVariantFacade(Provider<Optional<Vehicle>> vehicleProvider, PreferenceStore sharedPreferenceFacade, InverseCondition unauthenticatedUserEntitlement, RegionResolver regionProvider, EventBus eventBus, VariantDataSource variantDataSource, OkHttpClient httpClient, ServiceContext ocSdkConfig) {
        super(vehicleProvider, sharedPreferenceFacade, unauthenticatedUserEntitlement, regionProvider, eventBus, variantDataSource, httpClient, ocSdkConfig);
    }
}
