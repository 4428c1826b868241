/*
 * Abstract yes-or-no check; each subclass computes the result in evaluate.
 */
package unnamed;

public abstract class BooleanCondition {
    public abstract boolean evaluate();
}
