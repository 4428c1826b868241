/*
 * Exposes a stream of boolean switch state changes to observers.
 */
package unnamed;

import rx.Observable;

public interface SwitchChangeSource {
	Observable<Boolean> getSwitchChangeObservable();
}
