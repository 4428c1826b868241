package unnamed;

public final class BufProvider implements gbd<FanOutTarget> {
  private final ApplicationModule2 module;

  private final ghs<FanOutRunner> fanOutRunnerProvider;

  public BufProvider(ApplicationModule2 module,
      ghs<FanOutRunner> fanOutRunnerProvider) {
    this.module = module;
    this.fanOutRunnerProvider = fanOutRunnerProvider;
  }

  /**
   * Returns the runner from fanOutRunnerProvider as a FanOutTarget, so FanOutRunner must implement
   * FanOutTarget.
   */
  @Override
  public final FanOutTarget get() {
    return (FanOutTarget) gbe.a(fanOutRunnerProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
