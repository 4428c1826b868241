package com.gm.vipkit.messages.handshake;

/**
 * A TLS ClientHello handshake message; its payload is the hello body.
 */
public class ClientHelloMessage extends HandshakeMessage {

    ClientHelloMessage(HandshakeMessage message) {
        super(message);
    }

    /**
     * An outgoing hello whose body is the phone's random number.
     */
    public ClientHelloMessage(byte[] random) {
        super(Type.CLIENT_HELLO);
        payload = random;
    }
}
