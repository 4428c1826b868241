/*
 * Adapts a CurrentLocationController to the LocationSource interface and serves as its location
 * callback. start registers this object as the listener. Each received location resets the
 * controller's location state with a flag and hands latitude and longitude to the reverse
 * geocoder, while a missed fix only resets the location.
 */
package unnamed;

import android.location.Location;

public final class LocationReceiver implements LocationTracker.LocationCallback, LocationSource {
	private final ReverseGeoCoder reverseGeoCoder;
	private final CurrentLocationController currentLocationController;

	public LocationReceiver(ReverseGeoCoder reverseGeoCoder, CurrentLocationController currentLocationController) {
		this.reverseGeoCoder = reverseGeoCoder;
		this.currentLocationController = currentLocationController;
	}

	@Override public boolean isEnabled() {
		return currentLocationController.locationManager.hasLocationProvider();
	}

	@Override public void start() {
		currentLocationController.setLocationListener(this);
	}

	@Override public Location getLocation() {
		return currentLocationController.getLastLocation();
	}

	@Override public void noLocationReceived() {
		currentLocationController.resetLocation();
	}

	@Override public void onLocationReceived(Location location) {
		currentLocationController.resetLocationWithFlag();
		reverseGeoCoder.reverseGeocode(location.getLatitude(), location.getLongitude());
	}
}
