/*
 * Lock-door body whose nested request holds a delay of 0.
 */
package unnamed;

public final class LockDoorCommand {
  public LockDoorRequest lockDoorRequest = new LockDoorRequest();

  public static final class LockDoorRequest {
    /**
     * There is no accessor, so only a reflection-based serializer can read this field.
     */
    private int delay = 0;
  }
}
