/*
 * Declares no members, so implementers gain no methods from it.
 */
package unnamed;

public interface ServiceHelper {
}
