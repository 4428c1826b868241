/*
 * Declares no fields or methods; an instance carries nothing but its type.
 */
package unnamed;

public class Error709Event {
}
