package unnamed;

/**
 * Receives one single-item Observable per vehicle response from BleCommand.
 */
public interface BleResponseCallback {
    void onResponse(Observable<BleResponseWrapper> response);
}
