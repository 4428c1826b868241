package unnamed;

/**
 * Body of the set charger power level request, sent as JSON.
 */
public class ChargerPowerLevelRequest {
    public ChargerPowerLevelProfile chargerPowerLevelProfile;

    /**
     * The power level the charger is to use.
     */
    public static class ChargerPowerLevelProfile {
        public String chargerPowerLevel;
    }
}
