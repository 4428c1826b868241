package com.gm.vipkit.messages;

/**
 * A TLS record that could not be decrypted with the session key.
 */
public class DecryptionException extends Exception {

    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
