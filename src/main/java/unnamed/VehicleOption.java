package unnamed;

/**
 * One choice of the garage's vehicle choice dialog.
 */
public final class VehicleOption {
    /** The code sent with the vehicle when this choice is picked. */
    public final String optionCode;
    /** The string resource naming this choice. */
    public final int optionNameResId;

    public VehicleOption(String optionCode, int optionNameResId) {
        this.optionCode = optionCode;
        this.optionNameResId = optionNameResId;
    }
}
