package unnamed;

public final class GateKeeperSupportFactory implements gbd<Scheduler> {
  private final AppModule module;

  public GateKeeperSupportFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return gbe.a(
        AppModule.createGateKeeperSupport(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
