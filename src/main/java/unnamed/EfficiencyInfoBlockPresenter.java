/*
 * Presenter for a tabbed efficiency block. On attach it fills the header label, the icon and the
 * lifetime/last-trip tabs. It then recomputes the whole view on start and on every update
 * triggered by the base class's events. updateView first manages tab availability for Bolt EV
 * vehicles, using the connection state and the channel of the latest diagnostics. It then colours
 * the icon and sets details according to whether diagnostics are in progress or data exists. Tab
 * selection writes the lifetime or last-trip summary, and subclasses extend showLifetime and
 * showLastTrip. attach must come before start because updateView writes through view.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;

public class EfficiencyInfoBlockPresenter extends BaseStatusPresenter {

    private final EfficiencyData efficiencyData;
    private final DiagnosticsReader reader;
    private final SummarySource summarySource;
    private final ConnectionState connectionState;
    private final FeatureStateCondition featureState;
    private final AccountManager accountManager;
    /**
     * Assigned from outside this class. updateView and resetTabs dereference it, so it has to be
     * set before attach.
     */
    InfoBlockView.EfficiencyTabView tabView;
    private InfoBlockView view;

    public EfficiencyInfoBlockPresenter(EventDispatcher eventBus, EfficiencyData efficiencyData, DiagnosticsReader reader, SummarySource summarySource, ConnectionState connectionState, FeatureStateCondition featureState, AccountManager accountManager) {
        super(eventBus);
        this.efficiencyData = efficiencyData;
        this.reader = reader;
        this.summarySource = summarySource;
        this.connectionState = connectionState;
        this.featureState = featureState;
        this.accountManager = accountManager;
    }

    public final void attach(InfoBlockView infoblockview) {
        view = infoblockview;
        view.setSectionLabel(efficiencyData.getSectionLabel());
        view.setIcon(R.drawable.icon_fuel_efficiency);
        // Without summaries setTabs is skipped, so no tab listener is installed. onTabSelected is
        // then reached only through setDetailsEnabled.
        if (summarySource.isAvailable()) {
            // These ids come back as the argument of onTabSelected, where the first is compared
            // against the lifetime string id.
            view.setTabs(new int[]{
                R.string.vehicle_status_button_label_lifetime, efficiencyData.getLastTripLabel()});
        }
        updateView();
    }

    public final void start() {
        // Registers for the bus events handled in BaseStatusPresenter, then refreshes at once so
        // the view shows current state without waiting for an event.
        eventBus.register(this);
        updateView();
    }

    public final void stop() {
        eventBus.unregister(this);
    }

    private void resetTabs() {
        tabView.hideTabs();
        tabView.showAvailableTabs();
    }

    protected void showLifetime() {
        String s = efficiencyData.getLifetimeSummary();
        view.setDynamicText(s);
    }

    protected void showLastTrip() {
        String s = efficiencyData.getLastTripSummary();
        view.setDynamicText(s);
    }

    public final void onTabSelected(int i) {
        // During a diagnostics refresh the selection is ignored, so the please-wait text set by
        // updateView is not replaced by a summary.
        if (!reader.isDiagnosticsInProgress())
        {
            // Any other id, including the one from getLastTripLabel, falls through to the
            // last-trip summary.
            if (i == R.string.vehicle_status_button_label_lifetime)
            {
                showLifetime();
                return;
            }
            showLastTrip();
        }
    }

    private void updateView() {
        // Unloaded data resets the tabs for every vehicle. On a Bolt EV the branch below may
        // change them again.
        if (!efficiencyData.isLoaded())
        {
            resetTabs();
        }
        if (featureState.isBoltEv())
        {
            if (connectionState.isConnected())
            {
                // Tabs are disabled first. If neither branch below matches (no BLE channel and
                // neither key available), they stay disabled.
                tabView.disableTabs();
                DiagnosticsElement diagnosticselement = accountManager.getLatestDiagnosticsElement();
                boolean flag;
                // The latest diagnostics count as coming over BLE only when the element exists and
                // its channel equals "BLE", ignoring case.
                if (diagnosticselement != null && diagnosticselement.getChannel().equalsIgnoreCase("BLE"))
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                if (flag)
                {
                    tabView.showUnavailableTabs();
                    tabView.setEfficiencyTabClickability(false);
                } else
                if (isAvailable(efficiencyData.getPrimaryKey()) || isAvailable(efficiencyData.getSecondaryKey()))
                {
                    tabView.showAvailableTabs();
                    tabView.setEfficiencyTabClickability(true);
                }
            } else
            {
                resetTabs();
            }
        }
        // This check comes before the data check, so a refresh always shows please-wait text with
        // refreshing colours, even when data exists.
        if (reader.isDiagnosticsInProgress())
        {
            view.setEnabled(false);
            view.setDynamicText(R.string.global_dynamic_text_please_wait);
            view.setIconBackgroundColorRes(R.color.refreshing_info_block_icon_background);
            view.setIconForegroundColorRes(R.color.refreshing_info_block_icon_foreground);
            return;
        }
        if (efficiencyData.hasData())
        {
            // setDetailsEnabled in TabbedInfoBlock reselects the stored tab whatever the flag, so
            // the summary text is rewritten after each non-refreshing update.
            setEnabledState(true);
            view.setIconBackgroundColorAttr(R.attr.brandAccent);
            view.setIconForegroundColorRes(R.color.available_info_block_icon_foreground);
            return;
        } else
        {
            setEnabledState(false);
            view.setIconBackgroundColorRes(R.color.not_available_info_block_icon_background);
            view.setIconForegroundColorRes(R.color.not_available_info_block_icon_foreground);
            return;
        }
    }

    /**
     * The block is enabled in both cases; only the details flag follows the argument.
     */
    private void setEnabledState(boolean flag) {
        view.setEnabled(true);
        view.setDetailsEnabled(flag);
    }

    @Override
    public final void update() {
        // Re-enables the block first because the in-progress branch of updateView disables it and
        // nothing else in updateView re-enables it.
        view.setEnabled(true);
        updateView();
    }

    private boolean isAvailable(DiagnosticsElementKey diagnosticselementkey) {
        // A key is available only when its PAPI element exists and the element's name equals the
        // key's final key, ignoring case.
        DiagnosticsElement diagnosticselement = accountManager.getElement("PAPI", diagnosticselementkey);
        return diagnosticselement != null && diagnosticselement.getName().equalsIgnoreCase(diagnosticselementkey.getFinalKey());
    }

    public interface InfoBlockView {


        public abstract void setDetailsEnabled(boolean flag);

        public abstract void setTabs(int... ai);

        public abstract void setDynamicText(int i);

        public abstract void setDynamicText(CharSequence charsequence);

        public abstract void setEnabled(boolean flag);

        public abstract void setIcon(int i);

        public abstract void setIconBackgroundColorAttr(int i);

        public abstract void setIconBackgroundColorRes(int i);

        public abstract void setIconForegroundColorRes(int i);

        public abstract void setSectionLabel(int i);

        public static interface EfficiencyTabView extends TabSelectionView {

            public abstract void disableTabs();

            public abstract void hideTabs();

            public abstract void setEfficiencyTabClickability(boolean flag);
        }
    }

}
