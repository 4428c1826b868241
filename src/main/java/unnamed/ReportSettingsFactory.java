package unnamed;

public final class ReportSettingsFactory implements gbd<ExternalStorageAccess> {
    private final ReportModule module;
    private final ghs<PermissionGateway> authProvider;
    private final ghs<PreferenceStore> settingsProvider;

    public ReportSettingsFactory(ReportModule module,
                                 ghs<PermissionGateway> authProvider,
                                 ghs<PreferenceStore> settingsProvider) {
        this.module = module;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ExternalStorageAccess get() {
        PermissionGateway authManager = this.authProvider.get();
        PreferenceStore settings = this.settingsProvider.get();
        return (ExternalStorageAccess) gbe.a(
                new ExternalStorageAccessImpl(authManager, settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
