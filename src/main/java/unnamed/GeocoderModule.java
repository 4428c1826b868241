package unnamed;

/**
 * Module of the reverse geocoding component; GeocoderFactory provides its Geocoder.
 */
public final class GeocoderModule {
}
