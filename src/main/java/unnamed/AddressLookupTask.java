/*
 * Wraps one reverse-geocoding call so RxJava can defer it. call parses the two coordinate strings,
 * asks AddressResolver for an address and returns it as a single-item Observable, or as an error
 * Observable.
 */
package unnamed;

import android.location.Address;
import rx.Observable;
import rx.functions.Func0;

public final class AddressLookupTask implements Func0 {
    final AddressResolver resolver;
    final String latitude;
    final String longitude;

    public AddressLookupTask(AddressResolver resolver, String latitude, String longitude) {
        this.resolver = resolver;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object call() {
        return lookupAddressResult();
    }

    private Observable<Address> lookupAddressResult() {
        // Parse failures, a null coordinate string, geocoder IOException and NoAddressException
        // all reach the catch, so the caller gets an error item instead of a thrown exception.
        try {
            return Observable.just(resolver.
                    reverseGeocode(
                            Double.parseDouble(latitude),
                            Double.parseDouble(longitude)
                    )
            );
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
