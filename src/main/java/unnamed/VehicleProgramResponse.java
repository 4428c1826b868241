package unnamed;

import java.io.Serializable;

/**
 * Vehicle programs, such as diagnostic notifications, that the owner can opt in to.
 */
public class VehicleProgramResponse {

    /**
     * One program with its opt-in state; sent to the vehicle service as an intent extra.
     */
    public static class VehicleProgram implements Serializable {
        public String name;
        public String isOptedIn;
        public String optedInEmailAddress;
    }
}
