package unnamed;

/**
 * Module of the vehicle command providers. It has no members; its factories keep a reference but
 * never read it.
 */
public final class CommandModule {
}
