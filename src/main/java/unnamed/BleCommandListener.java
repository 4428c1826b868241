package unnamed;

import rx.Observable;

/**
 * Receives the stream of status records of a BLE command.
 */
public interface BleCommandListener extends CommandResultHandler {

    void subscribe(Observable<RefSource> responses);

    @Override
    default void handle(Observable<RefSource> result) {
        subscribe(result.cast(RefSource.class));
    }
}
