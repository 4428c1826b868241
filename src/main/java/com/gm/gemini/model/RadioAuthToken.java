package com.gm.gemini.model;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * A radio authorization token in JSON Web Token form. The expiry is read from the "exp" claim of
 * the payload, in seconds since the epoch.
 */
public class RadioAuthToken {

    /** Thrown when a token is not a JWT with a readable "exp" claim. */
    public static class BadTokenException extends Exception {

        public BadTokenException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final String token;
    private final long expiresAtMillis;

    public RadioAuthToken(String token) throws BadTokenException {
        this.token = token;
        this.expiresAtMillis = readExpiry(token);
    }

    public String getToken() {
        return this.token;
    }

    /** True once the expiry time has been reached. */
    public boolean isExpire() {
        return System.currentTimeMillis() >= this.expiresAtMillis;
    }

    private static long readExpiry(String token) throws BadTokenException {
        try {
            String[] parts = token.split("\\.");
            if (parts.length < 2) {
                throw new IllegalArgumentException("Expected header.payload.signature");
            }
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, Charset.forName("UTF-8")));
            return claims.getLong("exp") * 1000L;
        } catch (IllegalArgumentException | NullPointerException | JSONException e) {
            throw new BadTokenException("Malformed radio token", e);
        }
    }
}
