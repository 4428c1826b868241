package unnamed;

/**
 * Body of the command that sets the vehicle's charging profile.
 */
public final class ChargingProfile {
    public String chargeMode;
    public String rateType;
}
