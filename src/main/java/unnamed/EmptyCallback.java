/*
 * Raw-typed callback with an untyped success result.
 */
package unnamed;

public interface EmptyCallback extends ResponseCallback {
}
