package unnamed;

/**
 * Body of the command that starts the trailer light sequence; the command takes no parameters.
 */
public final class TraileringLightStart {
}
