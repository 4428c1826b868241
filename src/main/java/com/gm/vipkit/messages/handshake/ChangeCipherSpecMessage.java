package com.gm.vipkit.messages.handshake;

import com.gm.vipkit.messages.BaseTLSMessage;

/**
 * A TLS ChangeCipherSpec record: from the next record on, the sender encrypts.
 */
public class ChangeCipherSpecMessage extends BaseTLSMessage {

    public ChangeCipherSpecMessage(BaseTLSMessage message) {
        super(message);
    }
}
