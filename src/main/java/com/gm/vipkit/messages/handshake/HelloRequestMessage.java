package com.gm.vipkit.messages.handshake;

/**
 * A TLS HelloRequest handshake message: the server asks for a new handshake. It has no body.
 */
public class HelloRequestMessage extends HandshakeMessage {

    HelloRequestMessage(HandshakeMessage message) {
        super(message);
    }
}
