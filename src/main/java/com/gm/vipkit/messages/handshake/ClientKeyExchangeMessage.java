package com.gm.vipkit.messages.handshake;

import com.gm.vipkit.Utils;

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

    /**
     * An outgoing key exchange: the phone's public point (X then Y, 32 bytes each) followed by
     * its ECDSA signature of its encoded public key.
     */
    public ClientKeyExchangeMessage(byte[] shortPublicKey, byte[] signature) {
        super(Type.CLIENT_KEY_EXCHANGE);
        payload = Utils.concatenateByteArrays(shortPublicKey, signature);
    }
}
