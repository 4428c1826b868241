package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import de.greenrobot.event.EventBus;

/**
 * A helper class to reverse-geocode a given location.
 *
 */
public final class AddressResolver {

    /** The event bus */
    public final EventBus eventBus;

    /** The geocoder to use */
    private final Geocoder geocoder;

    private final RxUtils addressFilter;

    public AddressResolver(EventBus eventBus, Geocoder geocoder, RxUtils addressFilter) {
        this.eventBus = eventBus;
        this.geocoder = geocoder;
        this.addressFilter = addressFilter;
    }

    /**
     * Reverse-geocodes the given Lat/Lng and returns the first address in the list
     * @param latitude .
     * @param longitude .
     * @return the first address at this location
     * @throws IOException If the geocoder fails
     */
    public final Address reverseGeocode(double latitude, double longitude) throws IOException {
        // Asks for at most one result. Geocoder lookups block, so this belongs off the main
        // thread.
        final List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        // Null and empty results both become an unchecked NoAddressException, which is separate
        // from the geocoder's IOException.
        if (addresses == null || addresses.isEmpty())
            throw new NoAddressException("No address found");
        return addresses.get(0);
    }

    /**
     * Unchecked, so it needs no throws declaration along the call path.
     */
    public static final class NoAddressException extends RuntimeException {
        public NoAddressException(String detailMessage) {
            super(detailMessage);
        }
    }
}
