/*
 * Receives each command response, or its error, wrapped in an Observable.
 */
package unnamed;

import rx.Observable;

public interface BleResponseCallback {
    void onResponse(Observable<BleResponseWrapper> response);
}
