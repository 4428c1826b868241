package com.gm.vipkit.messages;

/**
 * A TLS record or handshake message whose length does not match the bytes received.
 */
public class UnexpectedLengthException extends IllegalArgumentException {

    public UnexpectedLengthException(String message) {
        super(message);
    }
}
