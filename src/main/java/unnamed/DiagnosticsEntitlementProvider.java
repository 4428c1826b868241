/*
 * Factory for DiagnosticsEntitlementCondition; the constructor is private, so instances come only
 * from the static of method.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiagnosticsEntitlementProvider implements Factory<DiagnosticsEntitlementCondition> {

    private final Provider<VehicleCommandSupport> sessionProvider;

    private DiagnosticsEntitlementProvider(Provider<VehicleCommandSupport> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static DiagnosticsEntitlementProvider of(Provider<VehicleCommandSupport> sessionProvider) {
        return new DiagnosticsEntitlementProvider(sessionProvider);
    }

    @Override
    public final DiagnosticsEntitlementCondition get() {
        // Resolves the VehicleCommandSupport on each call, so each condition gets whatever the
        // provider returns at that time.
        return new DiagnosticsEntitlementCondition(sessionProvider.get());
    }
}
