/*
 * Raw-typed callback, so onSuccess receives a plain Object result.
 */
package unnamed;

public interface AvailableOptionsCallback extends ResponseCallback {
}
