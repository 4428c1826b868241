package unnamed;

import com.gm.gemini.model.DepartureTime;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Holds the departure times being edited on the charge settings screen, loaded from the vehicle's
 * stored times and saved through the saver.
 */
public final class DepartureTimeEditor {

    public interface DepartureTimeView {
        void setDepartureTimes(List<DepartureTime> departureTimes);

        void showProgress();
    }

    public interface DepartureTimeSaver {
        void save(List<DepartureTime> departureTimes);
    }

    final ChargingStatusProvider departureTimeSource;
    final DepartureTimeSaver departureTimeSaver;
    final EventBus eventBus;
    DepartureTimeView view;
    List<DepartureTime> departureTimes;

    public DepartureTimeEditor(ChargingStatusProvider departureTimeSource, DepartureTimeSaver departureTimeSaver, EventBus eventBus) {
        this.departureTimeSource = departureTimeSource;
        this.departureTimeSaver = departureTimeSaver;
        this.eventBus = eventBus;
        this.departureTimes = departureTimeSource.getDepartureTimes();
    }

    public final void setView(DepartureTimeView view) {
        this.view = view;
    }

    /**
     * The times being edited, one a day.
     */
    public final List<DepartureTime> getDepartureTimes() {
        return this.departureTimes;
    }

    /**
     * Replaces the time of day of the entry at the position.
     */
    public final void setTime(int position, String timeOfDay) {
        DepartureTime edited = this.departureTimes.get(position);
        this.departureTimes.set(position, new DepartureTime(edited.dayOfWeek, timeOfDay));
    }

    /**
     * True when the edited times differ from the stored ones in number, day or time of day.
     */
    public final boolean hasChanges() {
        List<DepartureTime> stored = this.departureTimeSource.getDepartureTimes();
        if (this.departureTimes == null || stored == null) {
            return this.departureTimes != stored;
        }
        if (this.departureTimes.size() != stored.size()) {
            return true;
        }
        for (int i = 0; i < stored.size(); i++) {
            DepartureTime edited = this.departureTimes.get(i);
            DepartureTime original = stored.get(i);
            if (edited.dayOfWeek != original.dayOfWeek || !equal(edited.timeOfDay, original.timeOfDay)) {
                return true;
            }
        }
        return false;
    }

    private static boolean equal(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
