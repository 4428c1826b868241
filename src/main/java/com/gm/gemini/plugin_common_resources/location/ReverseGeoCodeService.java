package com.gm.gemini.plugin_common_resources.location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;

import java.io.IOException;

import unnamed.AddressEvent;
import unnamed.AddressResolver;
import unnamed.GeocoderModule;
import unnamed.ReverseGeoCodeComponent;
import unnamed.ServiceCacheHost;

/**
 * Looks up the address of a location off the main thread and posts the outcome as an
 * {@link AddressEvent} on the resolver's event bus. The resolver is injected by the reverse
 * geocode component when the service is created; without it nothing is looked up.
 */
public class ReverseGeoCodeService extends IntentService {
    static final String EXTRA_LATITUDE = "latitude";
    static final String EXTRA_LONGITUDE = "longitude";

    public AddressResolver addressResolver;

    public ReverseGeoCodeService() {
        super("ReverseGeoCodeService");
    }

    /** The resolver is built from the app's services, as the reverse geocode component builds it. */
    @Override
    public void onCreate() {
        super.onCreate();
        ReverseGeoCodeComponent.Builder builder = new ReverseGeoCodeComponent.Builder((byte) 0);
        builder.appComponent = ((ServiceCacheHost) getApplication()).getServices();
        builder.module = new GeocoderModule();
        new ReverseGeoCodeComponent(builder, (byte) 0).injectMembers(this);
    }

    public static void startReverseGeocode(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, ReverseGeoCodeService.class);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || addressResolver == null) {
            return;
        }
        double latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0);
        double longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0);
        AddressEvent event;
        try {
            Address address = addressResolver.reverseGeocode(latitude, longitude);
            event = new AddressEvent(address);
        } catch (IOException | AddressResolver.NoAddressException e) {
            event = new AddressEvent(e);
        }
        addressResolver.eventBus.post(event);
    }
}
