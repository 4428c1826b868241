/*
 * Reports one boolean legal acceptance through getAysDashboardLegalAcceptance.
 */
package com.gm.gemini.model;

public interface AysLegalAcceptance {

    boolean getAysDashboardLegalAcceptance();
}
