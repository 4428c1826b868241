package unnamed;

import rx.Observable;

/**
 * Receives the results of a vehicle command while it runs; each arrives as a one-item Observable.
 */
public interface CommandResultHandler {

    void handle(Observable<RefSource> result);
}
