package unnamed;

public final class DiagnosticsEntitlementProvider implements gbd<DiagnosticsEntitlementCondition> {

    private final ghs<VehicleCommandSupport> sessionProvider;

    private DiagnosticsEntitlementProvider(ghs<VehicleCommandSupport> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static DiagnosticsEntitlementProvider of(ghs<VehicleCommandSupport> sessionProvider) {
        return new DiagnosticsEntitlementProvider(sessionProvider);
    }

    @Override
    public final DiagnosticsEntitlementCondition get() {
        return new DiagnosticsEntitlementCondition(sessionProvider.get());
    }
}
