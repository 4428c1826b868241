/*
 * Location provider contract: availability check, start of updates, latest location.
 */
package unnamed;

import android.location.Location;

public interface LocationSource {
	boolean isEnabled();

	void start();

	Location getLocation();
}
