package unnamed;

/**
 * Posted when a request updating the account's notification preferences has finished.
 */
public final class PreferencesUpdateEvent {
}
