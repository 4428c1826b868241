package unnamed;

/**
 * Looks up the details of a place the user picked. A place known to the service is looked up by
 * its id; any other is resolved from where it lies.
 */
public abstract class PlaceLookup {

    /** Hears that the lookup found nothing to show. */
    public interface Callback {
        void onEmpty();
    }

    /** Whether place lookups are switched on. */
    public interface Settings {
        boolean isEnabled();
    }

    /** The place service; placeId is null for a place looked up by its location. */
    public interface Service {
        void lookup(String location, String placeId, LookupOptions options);
    }

    /** What a lookup asks the service for. */
    public static class LookupOptions {
    }

    public PlaceSelection place;
    public Callback callback;
    public Settings settings;
    public Service service;
    public LookupOptions options = new LookupOptions();

    /** Looks the picked place up by its location, "latitude,longitude"; without one nothing is found. */
    public void resolve() {
        if (place == null || place.location == null) {
            if (callback != null) {
                callback.onEmpty();
            }
            return;
        }
        String location = String.valueOf(place.location.latitude) + "," + String.valueOf(place.location.longitude);
        service.lookup(location, null, options);
    }
}
