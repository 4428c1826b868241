package unnamed;

/**
 * Eligible when the feature gate is met and the user signed in through OnStar, that is holds an
 * OnStar subscription.
 */
public final class SubscriptionCondition {
    private final FeatureGate2 session;

    public SubscriptionCondition(FeatureGate2 session) {
        this.session = session;
    }

    public final boolean isEligible() {
        return this.session.isMet() && this.session.isEnabled(LoginSource.onstar);
    }
}
