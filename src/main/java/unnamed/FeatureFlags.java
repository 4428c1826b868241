package unnamed;

/**
 * The router, also answering which features (addressed like routes) are on for this app.
 */
public interface FeatureFlags extends Navigator {
    boolean isDisabled(String featureId);

    boolean isEligible(String featureId);

    /** The id the feature's command is listed under. */
    String resolveId(String featureId);

    boolean isMyInfoDetailsEnabled();
}
