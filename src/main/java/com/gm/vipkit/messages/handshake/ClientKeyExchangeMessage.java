package com.gm.vipkit.messages.handshake;

/**
 * A TLS ClientKeyExchange handshake message; its payload is the key exchange body.
 */
public class ClientKeyExchangeMessage extends HandshakeMessage {

    /**
     * outgoing is false for a message parsed from received bytes; it does not change the message.
     */
    ClientKeyExchangeMessage(HandshakeMessage message, boolean outgoing) {
        super(message);
    }
}
