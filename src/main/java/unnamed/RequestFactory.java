/*
 * Static helpers that wrap an error in its matching event type, or pair an error with a key.
 */
package unnamed;

public final class RequestFactory {

    /**
     * Only error is set here; the wrapper's scanResult stays null unless a caller assigns it.
     */
    public static RecordWrapper createRecordWrapper(BleCryptoError bleCryptoError) {
        RecordWrapper errorWrapper = new RecordWrapper();
        errorWrapper.error = bleCryptoError;
        return errorWrapper;
    }

    public static SourceWrapper createSourceWrapper(BlePairingError blePairingError) {
        SourceWrapper errorWrapper = new SourceWrapper();
        errorWrapper.error = blePairingError;
        return errorWrapper;
    }

    public static GeneralErrorWrapper createGeneralErrorWrapper(BleGeneralError bleGeneralError) {
        GeneralErrorWrapper errorWrapper = new GeneralErrorWrapper();
        errorWrapper.error = bleGeneralError;
        return errorWrapper;
    }

    /**
     * The address argument becomes the key of the KeyedSource.
     */
    public static KeyedSource createKeyedSource(BlePairingError error, String address) {
        return new KeyedSource(error, address);
    }

}
