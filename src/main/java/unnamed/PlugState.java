/*
 * Plug states parsed case-insensitively by fromName, which returns UNKNOWN for null or
 * unrecognized names.
 */
package unnamed;

public enum PlugState {
    PLUGGED,
    UNPLUGGED,
    UNKNOWN;

    public static PlugState fromName(String value) {
        try {
            return PlugState.valueOf(value.toUpperCase());
        } catch (Exception e) {
            PlugState.class.getSimpleName();
        }
        return UNKNOWN;
    }
}
