package unnamed;

public final class ReportDataFactory implements gbd<ReportDataSource> {
    private final ReportModule module;
    private final ghs<PreferenceStore> settingsProvider;
    private final ghs<PermissionGateway> authProvider;

    public ReportDataFactory(ReportModule module,
                             ghs<PreferenceStore> settingsProvider,
                             ghs<PermissionGateway> authProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.authProvider = authProvider;
    }

    @Override
    public ReportDataSource get() {
        PreferenceStore settings = this.settingsProvider.get();
        PermissionGateway permissionGateway = this.authProvider.get();
        return (ReportDataSource) gbe.a(
                new ReportDataProvider(settings, permissionGateway),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
