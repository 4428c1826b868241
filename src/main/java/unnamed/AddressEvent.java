package unnamed;

import android.location.Address;

/**
 * Posted when looking up the address of a location ends: the address found, or the error that
 * stopped the lookup.
 */
public class AddressEvent {
    public final Address address;
    public final Throwable error;

    public AddressEvent(Address address) {
        this.address = address;
        this.error = null;
    }

    public AddressEvent(Throwable error) {
        this.address = null;
        this.error = error;
    }

    public boolean isFailure() {
        return error != null;
    }
}
