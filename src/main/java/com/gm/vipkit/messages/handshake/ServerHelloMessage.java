package com.gm.vipkit.messages.handshake;

/**
 * A TLS ServerHello handshake message; its payload is the hello body.
 */
public class ServerHelloMessage extends HandshakeMessage {

    ServerHelloMessage(HandshakeMessage message) {
        super(message);
    }
}
