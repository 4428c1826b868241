/*
 * Waits on the event bus for an enrollment success or failure and then, in either case,
 * unregisters itself, hides progress and runs onDone. The caller sets onDone and registers the
 * instance before starting navigation, because only a registered instance receives these events.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class FlowCompletion {
    final TermsNavigator eventBus;
    final NavBar refreshAction;
    final EventBus eventBusRef;
    Runnable onDone;

    public FlowCompletion(TermsNavigator termsNavigator, NavBar refreshAction, EventBus eventBus) {
        this.eventBus = termsNavigator;
        this.refreshAction = refreshAction;
        this.eventBusRef = eventBus;
    }

    public final void onEventMainThread(EnrollmentResponse.EnrollSuccess event) {
        finishFlow();
    }

    public final void onEventMainThread(EnrollmentResponse.EnrollFailure event) {
        finishFlow();
    }

    private void finishFlow() {
        if (this.eventBusRef.isRegistered(this)) {
            this.eventBusRef.unregister(this);
        }
        this.refreshAction.hideProgress();
        if (this.onDone != null) {
            this.onDone.run();
        }
    }
}
