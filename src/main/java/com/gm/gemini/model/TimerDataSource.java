package com.gm.gemini.model;

/**
 * Where the parking timer's state is stored.
 */
public interface TimerDataSource {
}
