/*
 * Registration callback that records an analytics screen for the outcome: the success string on
 * success and the failure string on failure.
 */
package unnamed;

final class SilentRegistrationHandler$2 implements RegistrationCallback {
    final SilentRegistrationHandler handler;

    SilentRegistrationHandler$2(SilentRegistrationHandler silentRegistrationHandler) {
        this.handler = silentRegistrationHandler;
    }

    @Override
    public final void onSuccess() {
        Analytics.trackScreen(R.string.analytics_registration_success);
    }

    @Override
    public final void onFailure() {
        Analytics.trackScreen(R.string.analytics_registration_failure);
    }
}
