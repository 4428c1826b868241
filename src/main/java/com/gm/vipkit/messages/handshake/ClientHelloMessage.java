package com.gm.vipkit.messages.handshake;

/**
 * A TLS ClientHello handshake message; its payload is the hello body.
 */
public class ClientHelloMessage extends HandshakeMessage {

    ClientHelloMessage(HandshakeMessage message) {
        super(message);
    }
}
