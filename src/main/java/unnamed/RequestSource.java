package unnamed;

/**
 * Channel through which a vehicle request was sent.
 */
public enum RequestSource {
    ONSTAR,
    KEYPASS
}
