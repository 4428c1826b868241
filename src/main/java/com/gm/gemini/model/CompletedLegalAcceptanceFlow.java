package com.gm.gemini.model;

/**
 * Records that the legal acceptance flow was completed.
 */
public interface CompletedLegalAcceptanceFlow {
    boolean isAccepted();
}
