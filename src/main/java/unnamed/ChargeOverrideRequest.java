package unnamed;

/**
 * Body of the charge override command, {"chargeOverrideRequest": {"mode": "..."}}.
 */
public final class ChargeOverrideRequest {
    public Body chargeOverrideRequest;

    public static final class Body {
        /** The name of a ChargeOverride constant. */
        public String mode;
    }
}
