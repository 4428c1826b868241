// Stands in for the Telenav map kit's MapService, which takes the API credentials the map needs.
package com.telenav.mapkit;

public final class MapService {

    private static String apiKey;
    private static String apiSecret;
    private static MapViewEventListener listener;

    private MapService() {
    }

    public static void provideApiKeyAndSecret(String key, String secret, MapViewEventListener eventListener) {
        apiKey = key;
        apiSecret = secret;
        listener = eventListener;
    }
}
