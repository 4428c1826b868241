package unnamed;

public final class ConnectedGate implements FeatureGate {
    private AuthManager connectivity;

    public ConnectedGate(AuthManager connectivity) {
        this.connectivity = connectivity;
    }

    /**
     * The feature id is ignored; the result depends only on whether the auth manager is active.
     */
    @Override
    public final boolean isAllowed(String featureId) {
        return connectivity.isActive();
    }

    @Override
    public final GateFailure getFailure() {
        return GateFailure.none();
    }
}
