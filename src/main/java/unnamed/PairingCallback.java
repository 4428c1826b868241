/*
 * Receives pairing failures, pairing responses, and pairing requests that carry a power state.
 */
package unnamed;

public interface PairingCallback {
	void onPairingFailure(BlePairingError error);

	void onPairingResponse(BleGeneralError error);

	void onPairingRequest(PowerState state);
}
