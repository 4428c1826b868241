package com.gm.gemini.core;

/**
 * The animation with which a screen is shown.
 */
public enum ScreenTransitionType {
    NONE
}
