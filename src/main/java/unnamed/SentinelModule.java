/*
 * Empty module object held by each Sentinel Dagger factory; it declares no members.
 */
package unnamed;

public final class SentinelModule {
}
