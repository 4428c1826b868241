package com.gm.gemini.model;

public enum DiagnosticElementMessage {
    RED,
    YELLOW,
    GREEN,
    FULL,
    NA,
    UNKNOWN;

    /**
     * Matches the status text against the constant names, ignoring case and surrounding spaces;
     * null or any other text gives UNKNOWN.
     */
    public static DiagnosticElementMessage messageFromString(String message) {
        if (message != null) {
            final String trimmed = message.trim();
            for (DiagnosticElementMessage value : values()) {
                if (value.name().equalsIgnoreCase(trimmed)) {
                    return value;
                }
            }
        }
        return UNKNOWN;
    }
}
