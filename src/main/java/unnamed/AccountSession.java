package unnamed;

import com.gm.gemini.model.Vehicle;

/**
 * The signed-in user and the vehicle selected in the app.
 */
public interface AccountSession {

    /** Null when no user is signed in. */
    Long getUserId();

    /** Null when no vehicle is selected. */
    Vehicle getSelectedVehicle();
}
