package unnamed;

/**
 * Source of the account saved on this device, handed to the alert settings presenters.
 */
public interface SavedAccountProvider {
}
