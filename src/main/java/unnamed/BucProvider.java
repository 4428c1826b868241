package unnamed;

/**
 * Builds FanOutRunner instances; BueProvider and BufProvider hand out the runner under its
 * listener and target types.
 */
public final class BucProvider implements gbd<FanOutRunner> {
  private final ApplicationModule2 module;

  private final ghs<AuthManager> authManagerProvider;

  private final ghs<RemoteAccessAdapter> remoteAccessAdapterProvider;

  public BucProvider(ApplicationModule2 module,
      ghs<AuthManager> authManagerProvider,
      ghs<RemoteAccessAdapter> remoteAccessAdapterProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.remoteAccessAdapterProvider = remoteAccessAdapterProvider;
  }

  /**
   * Each call constructs a new FanOutRunner after fetching both dependencies from their providers.
   */
  @Override
  public final FanOutRunner get() {
    AuthManager authManager = authManagerProvider.get();
    RemoteAccessAdapter remoteAccessAdapter = remoteAccessAdapterProvider.get();
    return (FanOutRunner) gbe.a(new FanOutRunner(authManager, remoteAccessAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
