/*
 * Callbacks through which the charge reduction controller reports a changed or reset choice and
 * asks whether a reduction is active.
 */
package unnamed;

public interface ReductionCallbacks {
    boolean hasActiveReduction();

    void onReductionChanged();

    void onReset();
}
