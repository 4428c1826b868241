/*
 * Met when the session gate passes and has the onstar login source enabled.
 */
package unnamed;

public final class OnStarSubscribedCondition implements Condition {
    private final FeatureGate2 session;
    
    public OnStarSubscribedCondition(final FeatureGate2 session) {
        this.session = session;
    }
    
    /**
     * Builds its own FeatureGate2 from the demo mode rather than taking an injected one.
     */
    public OnStarSubscribedCondition(final DemoMode demoMode) {
        this.session = new FeatureGate2(demoMode);
    }
    
    @Override
    public final boolean isMet() {
        return this.session.isMet() && this.session.isEnabled(LoginSource.onstar);
    }
}
