/*
 * Pairs an available quantity with a remaining one, both as Quantity values.
 */
package com.gm.gemini.model;

public interface DataAllocation {

    Quantity getAvailable();

    Quantity getRemaining();
}
