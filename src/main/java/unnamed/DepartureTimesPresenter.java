/*
 * Sets the header text to the edit-departure-times label when a network-state event arrives and no
 * active reduction is reported. The departureTimes field is assigned from outside.
 */
package unnamed;

public final class DepartureTimesPresenter {

    public final SetGuard bus;
    public final ChargeSettingsContext view;

    public ReductionCallbacks departureTimes;
    public DepartureTimesView listener;

    private StringResolver resources;

    public DepartureTimesPresenter(ChargeSettingsContext view, SetGuard bus,
                                   StringResolver resources) {
        this.view = view;
        this.bus = bus;
        this.resources = resources;
    }

    public void onEventMainThread(NetworkStateEvent event) {
        // While departureTimes is null, events change nothing.
        boolean showEditDepartureTimes = (departureTimes != null) &&
                !departureTimes.hasActiveReduction();

        if (showEditDepartureTimes) {
            showEditDepartureTimes();
        }
    }

    public void showEditDepartureTimes() {
        view.setDynamicText(resources.getString(R.string.charge_mode_label_edit_departure_times));
    }

    public interface DepartureTimesView extends ChargeSettingsContext.ChargeSettingsContextView {
    }
}
