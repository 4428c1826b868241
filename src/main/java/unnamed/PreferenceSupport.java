package unnamed;

/**
 * Whether communication preferences can be offered: the feature itself, and the vehicle, account
 * and general preferences each available or not.
 */
public final class PreferenceSupport {

    /**
     * One kind of preferences that may be available.
     */
    public interface Availability {
        boolean isAvailable();
    }

    private final FeatureCondition feature;
    public final Availability vehicleSupport;
    public final Availability accountSupport;
    private final Availability generalSupport;

    public PreferenceSupport(FeatureCondition feature, Availability vehicleSupport, Availability accountSupport, Availability generalSupport) {
        this.feature = feature;
        this.vehicleSupport = vehicleSupport;
        this.accountSupport = accountSupport;
        this.generalSupport = generalSupport;
    }

    public final boolean isEnabled() {
        return this.feature.isMet();
    }

    public final boolean isAvailable() {
        return this.generalSupport.isAvailable();
    }
}
