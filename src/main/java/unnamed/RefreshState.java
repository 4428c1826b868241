package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * Refresh state of a vehicle screen: whether a swipe refresh is running, the text view showing
 * the last refresh, and the diagnostics of the current vehicle the screen reads while refreshing.
 */
public class RefreshState {
    private final DiagnosticsReader diagnostics;
    public RefreshTextHolder lastRefreshText;
    public RefreshCallback callback;
    private boolean refreshing;

    public RefreshState(AccountManager accountManager, DiagnosticsCache diagnosticsCache) {
        this.diagnostics = new DiagnosticsReader(accountManager, diagnosticsCache);
    }

    public final boolean isDiagnosticsInProgress() {
        return this.diagnostics.isDiagnosticsInProgress();
    }

    public final boolean hasValue(DiagnosticsElementKey key) {
        return this.diagnostics.hasValue(key);
    }

    public final DiagnosticElementMessage getMessage(DiagnosticsElementKey key) {
        return this.diagnostics.getMessage(key);
    }

    public final float getFraction(DiagnosticsElementKey key) {
        return this.diagnostics.getFraction(key);
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Back to idle: no refresh running.
     */
    public final void reset() {
        this.refreshing = false;
    }
}
