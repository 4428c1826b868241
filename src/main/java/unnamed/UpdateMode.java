/*
 * Lists three update modes, FULL, NONE and UPDATE_CHECK; the enum itself has no behavior.
 */
package unnamed;

public enum UpdateMode {
    FULL,
    NONE,
    UPDATE_CHECK
}
