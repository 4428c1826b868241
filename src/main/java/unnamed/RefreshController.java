/*
 * Reports a pending state to a SyncListener. dispatchState sends first flag true and second flag
 * false while pending, and the reverse plus onDone otherwise. ConnectionEvent and MessageEvent
 * both clear pending and report done the same way. The listener must be assigned before any of
 * these run.
 */
package unnamed;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class RefreshController {

    public final SetGuard eventBus;
    public final UsLocaleCondition settings;
    public final MyRewardsPresenter prefs;

    public boolean pending;

    public SyncListener listener;

    public final void dispatchState() {
        if (this.pending) {
            this.listener.setFlag(true);
            this.listener.setSecondFlag(false);
        } else {
            this.listener.setFlag(false);
            this.listener.setSecondFlag(true);
            this.listener.onDone();
        }
    }

    public final void onEventMainThread(final ConnectionEvent connectionEvent) {
        resetState();
    }

    public final void onEventMainThread(MessageEvent loginEvent) {
        resetState();
    }

    private void resetState() {
        this.pending = false;
        this.listener.setFlag(false);
        this.listener.setSecondFlag(true);
        this.listener.onDone();
    }
}
