package com.gm.vipkit.messages.handshake;

import com.gm.vipkit.messages.BaseTLSMessage;

/**
 * A TLS ChangeCipherSpec record: from the next record on, the sender encrypts.
 */
public class ChangeCipherSpecMessage extends BaseTLSMessage {

    public ChangeCipherSpecMessage(BaseTLSMessage message) {
        super(message);
    }

    /**
     * An outgoing ChangeCipherSpec; its payload is the single byte 1.
     */
    public ChangeCipherSpecMessage() {
        super(Type.CHANGE_CIPHER_SPEC, SSL_VERSION);
        payload = new byte[] {1};
    }
}
