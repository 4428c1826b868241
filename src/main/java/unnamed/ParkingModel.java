package unnamed;

import android.location.Address;
import android.location.Location;

import com.gm.gemini.model.ParkingLocation;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.plugin_common_resources.location.ReverseGeoCodeService;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.onstar.sdk.response.CommandType;

import com.google.common.base.Joiner;
import de.greenrobot.event.EventBus;

/**
 * Where the current vehicle is parked, and the two ways of finding it: the phone's own location
 * or a location request to the vehicle. The preference "location-update-in-progress" is true
 * while a phone location is being taken.
 */
public final class ParkingModel implements LocationTracker.LocationCallback, PhotoInfoBlockPresenter.PhotoStorage {
    static final String UPDATE_IN_PROGRESS_KEY = "location-update-in-progress";
    static final String PHOTO_URI_KEY = "parking-photo-uri";
    static final String GEOCODE_IN_PROGRESS_KEY = "reverse-geocode-in-progress";

    /**
     * The phone's location services.
     */
    public static final class LocationClient {
        private final LocationTracker tracker;

        LocationClient(LocationTracker tracker) {
            this.tracker = tracker;
        }

        public boolean isLocationEnabled() {
            return tracker.hasLocationProvider();
        }

        public void stopUpdates() {
            tracker.stopUpdates();
        }
    }

    /**
     * Takes the phone's location for the parking spot.
     */
    public static final class LocationHelper {
        public final LocationClient locationClient;
        private final LocationTracker tracker;

        LocationHelper(LocationTracker tracker) {
            this.tracker = tracker;
            this.locationClient = new LocationClient(tracker);
        }

        /**
         * One fix, or a no-location report, goes to callback.
         */
        public void requestLocationUpdate(LocationTracker.LocationCallback callback) {
            tracker.listener = callback;
            tracker.startUpdates(false);
        }

        /** The last fix the phone reported; null before any. */
        public Location getLastLocation() {
            return tracker.lastLocation;
        }
    }

    /**
     * The stored parking spots and vehicle requests.
     */
    public static final class Repository {
        private final AccountManager accountManager;

        Repository(AccountManager accountManager) {
            this.accountManager = accountManager;
        }

        public void saveParkingLocation(ParkingLocation location, Vehicle vehicle) {
            accountManager.saveParkingLocation(location, vehicle);
        }

        /** The latest request of the command for the vehicle; null without one. */
        public VehicleRequest findRequest(Vehicle vehicle, String command) {
            return accountManager.findLatestVehicleRequest(vehicle, command);
        }
    }

    public final PreferenceStore preferences;
    public final LocationHelper locationHelper;
    public final Repository repository;
    private final AccountManager accountManager;
    private final VehicleServiceLauncher vehicleService;
    private final EventBus eventBus;

    public ParkingModel(PreferenceStore preferences, LocationTracker locationTracker, AccountManager accountManager, VehicleServiceLauncher vehicleService, EventBus eventBus) {
        this.preferences = preferences;
        this.eventBus = eventBus;
        this.locationHelper = new LocationHelper(locationTracker);
        this.repository = new Repository(accountManager);
        this.accountManager = accountManager;
        this.vehicleService = vehicleService;
    }

    public Vehicle getVehicle() {
        return accountManager.getCurrentVehicle();
    }

    public boolean hasVehicle() {
        return getVehicle() != null;
    }

    /**
     * The stored spot of the current vehicle; null without a vehicle.
     */
    public ParkingLocation getParkingLocation() {
        Vehicle vehicle = getVehicle();
        return vehicle != null ? accountManager.getParkingLocation(vehicle) : null;
    }

    /**
     * True when the current vehicle can report its own location.
     */
    public boolean supportsVehicleLocate() {
        Vehicle vehicle = getVehicle();
        return vehicle != null && vehicle.isCommandSupported(CommandType.location);
    }

    /**
     * Asks the vehicle for its location; the answer arrives as an event.
     */
    public void locateVehicle() {
        vehicleService.sendCommand(MyGMVehicleService.Action.VEHICLE_LOCATION);
    }

    /**
     * Takes the phone's location as the parking spot.
     */
    public void setLocationFromPhone() {
        preferences.putBoolean(UPDATE_IN_PROGRESS_KEY, true);
        locationHelper.requestLocationUpdate(this);
    }

    /**
     * Stores location as the spot of the current vehicle. The address lines are cleared, since
     * they described the old spot, and the address of the new one is looked up. Without a vehicle
     * nothing is stored.
     */
    public void updateLocation(Location location) {
        Vehicle vehicle = getVehicle();
        ParkingLocation parkingLocation = getParkingLocation();
        if (vehicle == null || parkingLocation == null) {
            return;
        }
        parkingLocation.setLatitude(location.getLatitude());
        parkingLocation.setLongitude(location.getLongitude());
        parkingLocation.setAddressLine1("");
        parkingLocation.setAddressLine2("");
        repository.saveParkingLocation(parkingLocation, vehicle);
        preferences.putBoolean(GEOCODE_IN_PROGRESS_KEY, true);
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        ReverseGeoCodeService.startReverseGeocode(vehicleService.context, location.getLatitude(), location.getLongitude());
    }

    /**
     * The address found for the spot becomes its two address lines: the street, then the town
     * with its region and postal code. A failed lookup leaves them blank.
     */
    public void onEventMainThread(AddressEvent event) {
        eventBus.unregister(this);
        Vehicle vehicle = getVehicle();
        ParkingLocation parkingLocation = getParkingLocation();
        if (!event.isFailure() && vehicle != null && parkingLocation != null) {
            Address address = event.address;
            parkingLocation.setAddressLine1(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
            parkingLocation.setAddressLine2(Joiner.on(' ').skipNulls().join(
                    address.getLocality() != null ? address.getLocality() + "," : null, address.getAdminArea(), address.getPostalCode()));
            repository.saveParkingLocation(parkingLocation, vehicle);
        }
        preferences.putBoolean(GEOCODE_IN_PROGRESS_KEY, false);
        eventBus.post(new ParkingRequestEvent(false));
    }

    /** The saved photo of the spot; null without one. */
    public String getPhotoUri() {
        return preferences.getString(PHOTO_URI_KEY, null);
    }

    @Override
    public void savePhotoUri(String photoUri) {
        preferences.putString(PHOTO_URI_KEY, photoUri);
    }

    @Override
    public void onLocationReceived(Location location) {
        locationHelper.locationClient.stopUpdates();
        updateLocation(location);
        preferences.putBoolean(UPDATE_IN_PROGRESS_KEY, false);
        eventBus.post(new ParkingRequestEvent(false));
    }

    @Override
    public void noLocationReceived() {
        preferences.putBoolean(UPDATE_IN_PROGRESS_KEY, false);
        eventBus.post(new ParkingRequestEvent(true));
    }
}
