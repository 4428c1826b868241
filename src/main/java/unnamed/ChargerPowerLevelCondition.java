package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;

/*
 * Returns true if the vehicle is electrified and a chargerPowerLevel command is supported
 */
public final class ChargerPowerLevelCondition implements FeatureCondition {

    private final ElectrifiedPropulsionChecker electrifiedChecker;

    public ChargerPowerLevelCondition(ElectrifiedPropulsionChecker electrifiedChecker) {
        this.electrifiedChecker = electrifiedChecker;
    }

    @Override
    public final boolean isMet() {
        // BEV or EREV
        if (!electrifiedChecker.isElectrified()) {
            return false;
        }

        // Check for the vehicle and the capability
        final Vehicle vehicle = electrifiedChecker.currentVehicle();
        return electrifiedChecker.hasVehicle()
                && (vehicle.isCommandSupported(CommandType.setChargerPowerLevel)
                || vehicle.isCommandSupported(CommandType.getChargerPowerLevel));
    }
}
