/*
 * A command known only by its name, read through getName.
 */
package com.gm.gemini.model;

public interface Command {

    String getName();
}
