package unnamed;

/**
 * What the legal terms screen can be asked to do besides its button events.
 */
public interface LegalTermsActions {
    /** Shows the current document again, e.g. after an error message was dismissed. */
    void onBackToTerms();
}
