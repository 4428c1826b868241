/*
 * Raw-typed callback, so onSuccess receives an untyped Object result.
 */
package unnamed;

public interface CommandCallback extends ResponseCallback {
}
