/*
 * An empty final class; it holds no data and declares no members.
 */
package unnamed;

public final class Item {
}
