/*
 * Dagger factory for ExternalStorageAccess that builds a new ExternalStorageAccessImpl from the
 * permission gateway and preference store on each get; the component wraps it in DoubleCheck, so
 * one is kept per component.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportSettingsFactory implements Factory<ExternalStorageAccess> {
    private final ReportModule module;
    private final Provider<PermissionGateway> authProvider;
    private final Provider<PreferenceStore> settingsProvider;

    /**
     * Takes the permission provider before the preference provider, the reverse of
     * ReportDataFactory.
     */
    public ReportSettingsFactory(ReportModule module,
                                 Provider<PermissionGateway> authProvider,
                                 Provider<PreferenceStore> settingsProvider) {
        this.module = module;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ExternalStorageAccess get() {
        PermissionGateway authManager = this.authProvider.get();
        PreferenceStore settings = this.settingsProvider.get();
        return (ExternalStorageAccess) Preconditions.checkNotNull(
                new ExternalStorageAccessImpl(authManager, settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
