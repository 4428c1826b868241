package com.gm.vipkit.messages;

/**
 * A TLS record or handshake message whose type byte is not one the link knows.
 */
public class UnexpectedTypeException extends IllegalArgumentException {

    public UnexpectedTypeException(String message) {
        super(message);
    }
}
