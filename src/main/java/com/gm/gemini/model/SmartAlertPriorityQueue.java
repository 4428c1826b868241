package com.gm.gemini.model;

/**
 * The smart alerts waiting to be shown for a vehicle, most important first.
 */
public class SmartAlertPriorityQueue {
}
