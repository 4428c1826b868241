package com.gm.vipkit.messages.handshake;

/**
 * A TLS ServerHelloDone handshake message: the server has sent all its hello messages. It has no
 * body.
 */
public class ServerHelloDoneMessage extends HandshakeMessage {

    ServerHelloDoneMessage(HandshakeMessage message) {
        super(message);
    }
}
