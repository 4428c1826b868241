package com.gm.gemini.model;

import java.io.Serializable;

/**
 * Identifies a stored account by the digest of its id. toString gives the digest, which
 * accountKeyFromDigest turns back into the same key.
 */
public final class AccountKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String digest;

    private AccountKey(String digest) {
        this.digest = digest;
    }

    /** Returns null for a null id. */
    public static AccountKey accountKeyFromId(String id) {
        if (id == null) {
            return null;
        }
        return new AccountKey(DataDigest.digest(id));
    }

    public static AccountKey accountKeyFromDigest(String digest) {
        return new AccountKey(digest);
    }

    @Override
    public String toString() {
        return this.digest;
    }
}
