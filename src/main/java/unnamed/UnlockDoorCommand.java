package unnamed;

public final class UnlockDoorCommand {
  public UnlockDoorRequest unlockDoorRequest = new UnlockDoorRequest();

  public static final class UnlockDoorRequest {
    /**
     * Private with no accessor, so every unlock request carries delay 0.
     */
    private int delay = 0;
  }
}
