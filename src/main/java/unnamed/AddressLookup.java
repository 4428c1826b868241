package unnamed;

import android.location.Address;

import java.util.concurrent.Callable;

/**
 * Looks up the address at a latitude and longitude given as text; run it off the main thread,
 * since the geocoder blocks.
 */
final class AddressLookup implements Callable<Address> {
    private final AddressResolver addressResolver;
    private final String latitude;
    private final String longitude;

    AddressLookup(AddressResolver addressResolver, String latitude, String longitude) {
        this.addressResolver = addressResolver;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Throws NumberFormatException for text that is not a number, and IOException when the
     * geocoder fails.
     */
    @Override
    public Address call() throws Exception {
        return this.addressResolver.reverseGeocode(Double.parseDouble(this.latitude), Double.parseDouble(this.longitude));
    }
}
