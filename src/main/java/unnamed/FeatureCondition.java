/*
 * A single yes-or-no test that says whether some condition holds right now.
 */
package unnamed;

public interface FeatureCondition {
    boolean isMet();
}
