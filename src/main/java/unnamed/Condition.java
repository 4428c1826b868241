/*
 * A single yes-or-no check that the caller asks for through isMet.
 */
package unnamed;

public interface Condition {

    boolean isMet();
}
