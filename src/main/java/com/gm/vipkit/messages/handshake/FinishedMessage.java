package com.gm.vipkit.messages.handshake;

/**
 * A TLS Finished handshake message; its payload is the verify data of the handshake.
 */
public class FinishedMessage extends HandshakeMessage {

    FinishedMessage(HandshakeMessage message) {
        super(message);
    }

    /**
     * An outgoing Finished carrying the digest of the handshake so far.
     */
    public FinishedMessage(byte[] digest) {
        super(Type.FINISHED);
        payload = digest;
    }

    public byte[] getDigest() {
        return payload;
    }
}
