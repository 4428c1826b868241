package unnamed;

/**
 * Met while the app runs in demo mode.
 */
public final class DemoModeCondition implements Condition {
    private final AuthManager authManager;

    public DemoModeCondition(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final boolean isMet() {
        return DemoMode.getInstance().isActive();
    }
}
