package com.gm.vipkit.messages.handshake;

/**
 * A TLS ServerKeyExchange handshake message; its payload is the server's key exchange parameters.
 */
public class ServerKeyExchangeMessage extends HandshakeMessage {

    /**
     * outgoing is false for a message parsed from received bytes; it does not change the message.
     */
    ServerKeyExchangeMessage(HandshakeMessage message, boolean outgoing) {
        super(message);
    }

    /**
     * The radio's public key: its raw point, X then Y.
     */
    public byte[] getPublicKey() {
        return payload;
    }
}
