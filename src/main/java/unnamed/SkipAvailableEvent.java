package unnamed;

/**
 * Posted when the logon screen may offer skipping the login.
 */
public class SkipAvailableEvent {
}
