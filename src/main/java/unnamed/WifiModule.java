package unnamed;

/**
 * Module of the Wi-Fi providers. It has no members; its factories keep a reference but never read
 * it.
 */
public final class WifiModule {
}
