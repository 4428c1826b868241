/*
 * Dagger factory that builds a new ReportDataProvider from the current preference store and
 * permission gateway on each get; ReportComponentImpl wraps it in DoubleCheck, so in practice one
 * instance is made per component.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportDataFactory implements Factory<ReportDataSource> {
    private final ReportModule module;
    private final Provider<PreferenceStore> settingsProvider;
    private final Provider<PermissionGateway> authProvider;

    public ReportDataFactory(ReportModule module,
                             Provider<PreferenceStore> settingsProvider,
                             Provider<PermissionGateway> authProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.authProvider = authProvider;
    }

    @Override
    public ReportDataSource get() {
        PreferenceStore settings = this.settingsProvider.get();
        PermissionGateway permissionGateway = this.authProvider.get();
        // The null check cannot fail for a freshly constructed object; the cast relies on
        // ReportDataProvider being a ReportDataSource.
        return (ReportDataSource) Preconditions.checkNotNull(
                new ReportDataProvider(settings, permissionGateway),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
