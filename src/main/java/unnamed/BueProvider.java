package unnamed;

public final class BueProvider implements gbd<FanOutListener> {
  private final ApplicationModule2 module;

  private final ghs<FanOutRunner> fanOutRunnerProvider;

  public BueProvider(ApplicationModule2 module,
      ghs<FanOutRunner> fanOutRunnerProvider) {
    this.module = module;
    this.fanOutRunnerProvider = fanOutRunnerProvider;
  }

  /**
   * Returns the runner from fanOutRunnerProvider as a FanOutListener, so FanOutRunner must
   * implement FanOutListener.
   */
  @Override
  public final FanOutListener get() {
    return (FanOutListener) gbe.a(fanOutRunnerProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
