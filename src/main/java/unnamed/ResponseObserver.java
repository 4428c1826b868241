package unnamed;

import rx.Observer;

/**
 * Observes the responses a vehicle sends over Bluetooth.
 */
public interface ResponseObserver extends Observer<Object> {
}
