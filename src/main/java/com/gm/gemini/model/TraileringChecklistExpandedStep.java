package com.gm.gemini.model;

/**
 * The trailering checklist step the user last expanded.
 */
public interface TraileringChecklistExpandedStep {

    String getHitchType();
}
