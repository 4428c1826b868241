/*
 * Pair of callbacks for a start and a stop event.
 */
package unnamed;

public interface LifecycleHooks {

    void onStart();

    void onStop();
}
