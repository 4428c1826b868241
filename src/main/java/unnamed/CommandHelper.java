package unnamed;

/**
 * Helper the subscription command is created with.
 */
public class CommandHelper {
}
