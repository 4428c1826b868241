package unnamed;

/**
 * Posted when the user has not accepted the current legal terms.
 */
public final class LegalTermsNotAcceptedEvent {
}
