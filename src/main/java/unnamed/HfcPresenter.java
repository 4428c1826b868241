/*
 * Sets the Hfc card title detail: a please-wait text while a vehicle request is in progress, and
 * otherwise the minutes remaining formatted by HfcDataFormatter. view must be set before any title
 * update, since updateTitle calls it without a null check.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequestState;
import de.greenrobot.event.EventBus;

public final class HfcPresenter {
    public final EventBus eventBus;
    public final HfcEntitledCondition infoProvider;
    public final DiagnosticsReader requestStateProvider;
    private final HfcDataFormatter formatter;
    public HfcView view;

    public interface HfcView {
        void setTitleDetail(int i);

        void setTitleDetail(CharSequence charSequence);
    }

    public HfcPresenter(EventBus eventBus,
                        HfcDataFormatter formatter,
                        DiagnosticsReader requestStateProvider,
                        HfcEntitledCondition infoProvider) {
        this.eventBus = eventBus;
        this.formatter = formatter;
        this.requestStateProvider = requestStateProvider;
        this.infoProvider = infoProvider;
    }

    /**
     * Follows the greenrobot EventBus onEventMainThread convention, so once registered it runs on
     * the main thread. Events without a request are ignored.
     */
    public final void onEventMainThread(NetworkStateEvent networkStateEvent) {
        if (networkStateEvent != null && networkStateEvent.request != null) {
            updateTitle(
                    networkStateEvent.request.vehicleRequestState ==
                            VehicleRequestState.IN_PROGRESS);
        }
    }

    /**
     * true shows the please-wait resource; false resolves the minutes-remaining format through the
     * formatter.
     */
    public final void updateTitle(boolean z) {
        if (z) {
            this.view.setTitleDetail(R.string.global_dynamic_text_please_wait);
            return;
        }
        this.view.setTitleDetail(
                this.formatter.getMinutesRemainingText(R.string.hfc_dashboard_minutes_remaining));
    }
}
