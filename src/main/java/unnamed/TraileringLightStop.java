package unnamed;

/**
 * Body of the command that stops the trailer light sequence; the command takes no parameters.
 */
public final class TraileringLightStop {
}
