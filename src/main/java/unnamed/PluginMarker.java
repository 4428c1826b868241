/*
 * Extends ViewContract without adding members, so it serves only as a distinct type.
 */
package unnamed;

public interface PluginMarker extends ViewContract {
}
