/*
 * Copies a place record's coordinates, description, phone number and address into an EndPoint.
 * Construction goes only through fromPlaceInfo, and both timestamps are always null.
 */
package unnamed;

import com.gm.gemini.model.Address;
import com.gm.gemini.model.EndPoint;

public final class LocationEndPoint implements EndPoint {

    private final String latitude;
    private final String longitude;
    private final String locationDescription;
    private final String phoneNumber;
    /**
     * Not final, because it is assigned only when the place has an address; otherwise it stays
     * null.
     */
    private Address address;

    /**
     * A null placeInfo throws NullPointerException on the first field read. The coordinates stay
     * strings, exactly as the record held them.
     */
    private LocationEndPoint(PlaceResponse.PlaceInfo placeInfo) {
        this.latitude = placeInfo.latitude;
        this.longitude = placeInfo.longitude;
        this.locationDescription = placeInfo.locationDescription;
        this.phoneNumber = placeInfo.phoneNumber;
        if (placeInfo.address != null) {
            // Converted once here through AddressImpl.from, so getAddress returns the same
            // converted object on each call.
            this.address = AddressImpl.from(placeInfo.address);
        }
    }

    public static LocationEndPoint fromPlaceInfo(PlaceResponse.PlaceInfo placeInfo) {
        return new LocationEndPoint(placeInfo);
    }

    @Override
    public String getLat() {
        return this.latitude;
    }

    @Override
    public Long getCreated() {
        return null;
    }

    @Override
    public String getLon() {
        return this.longitude;
    }

    @Override
    public String getLocationDescription() {
        return this.locationDescription;
    }

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public Long getUpdated() {
        return null;
    }

    @Override
    public Address getAddress() {
        return this.address;
    }
}
