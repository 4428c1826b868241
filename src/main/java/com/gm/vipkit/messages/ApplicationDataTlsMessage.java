package com.gm.vipkit.messages;

/**
 * A TLS application data record: its payload is the (decrypted) protocol message it carries.
 */
public class ApplicationDataTlsMessage extends BaseTLSMessage {

    public ApplicationDataTlsMessage(BaseTLSMessage other) {
        super(other);
    }

    /**
     * An outgoing record carrying the protocol message.
     */
    public ApplicationDataTlsMessage(byte[] data) {
        super(Type.APPLICATION_DATA, SSL_VERSION);
        payload = data;
    }

    public byte[] getData() {
        return payload;
    }
}
