/*
 * A callback contract that receives general, pairing and crypto errors as typed objects.
 */
package unnamed;

public interface BleErrorHandler {
    void onPairingResponse(BleGeneralError err);
    void onPairingFailure(BlePairingError pairingError);

    void onCryptoError(BleCryptoError cryptoError);
}
