package com.gm.vipkit.messages;

/**
 * A TLS application data record: its payload is the (decrypted) protocol message it carries.
 */
public class ApplicationDataTlsMessage extends BaseTLSMessage {

    public ApplicationDataTlsMessage(BaseTLSMessage other) {
        super(other);
    }
}
