/*
 * A trailering checklist item tied to a VIN and hitch type.
 */
package com.gm.gemini.model;

public interface TraileringChecklistItem {

    String getItemName();

    String getVin();

    String getHitchType();
}
