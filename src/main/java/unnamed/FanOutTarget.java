package unnamed;

/**
 * The step the sign-in fans out to: running it runs every step of the fan-out.
 */
public interface FanOutTarget extends FanOutStep {
}
