package unnamed;

/**
 * Callbacks of the terms flow, handed to TermsNavigator.
 */
public final class TermsCallbacks {
}
