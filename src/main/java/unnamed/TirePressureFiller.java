/*
 * Builds the tire pressure card each time a view attaches, in one pass with no state kept between
 * attaches. It refreshes the per-wheel messages and walks the four tires in view order, building a
 * pressure string and an image for each. Along the way it tracks the worst message seen. The
 * placard line is formatted next. That worst message then picks the header's icon, background
 * color and text.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * Fills the tire pressure view from the diagnostics: the four pressures in the user's units, an
 * image per tire by its status, the placard pressures, and the header colored by the worst tire.
 */
public final class TirePressureFiller implements ControllerComponent.TirePressureController {
    /** The status slots (LF, LR, RF, RR) in the view's order: front left, front right, rear left, rear right. */
    private static final int[] VIEW_ORDER = {0, 2, 1, 3};

    /**
     * Supplies the per-wheel messages; these must be refreshed before they are read.
     */
    private final TirePressureStatus status;
    private final DiagnosticsValueFormatter formatter;
    private final StringResolver strings;

    public TirePressureFiller(TirePressureStatus status, DiagnosticsValueFormatter formatter, StringResolver strings) {
        this.status = status;
        this.formatter = formatter;
        this.strings = strings;
    }

    @Override
    public void attach(TirePressurePresenter.TirePressureView view) {
        // Refreshes status.wheelMessages, which the loop reads. Without this call the images and
        // header would show the previous update's messages.
        status.updateWheelMessages();
        String[] pressures = new String[4];
        int[] images = new int[4];
        // Starts at GREEN, and only RED or YELLOW ever replace it. Four tires with any other
        // message, UNKNOWN included, leave the header blue and "good".
        DiagnosticElementMessage worst = DiagnosticElementMessage.GREEN;
        for (int i = 0; i < 4; i++) {
            // Maps a view position to a status slot; e.g. i = 1 (front right) reads slot 2, which
            // is RF.
            int slot = VIEW_ORDER[i];
            pressures[i] = format(TirePressureStatus.PRESSURE_VALUE_KEYS[slot]);
            DiagnosticElementMessage message = status.wheelMessages[slot];
            // Only RED and YELLOW count as bad, so an UNKNOWN tire still shows the good image.
            boolean bad = message == DiagnosticElementMessage.RED || message == DiagnosticElementMessage.YELLOW;
            images[i] = bad ? R.drawable.icon_tires_bad : R.drawable.icon_tires_good;
            // RED always wins, and YELLOW only replaces a non-RED worst. So [GREEN, YELLOW, RED,
            // YELLOW] ends RED, while [YELLOW, GREEN, GREEN, GREEN] ends YELLOW.
            if (message == DiagnosticElementMessage.RED || (message == DiagnosticElementMessage.YELLOW && worst != DiagnosticElementMessage.RED)) {
                worst = message;
            }
        }
        view.setTirePressures(pressures);
        // The same strings double as the accessibility descriptions.
        view.setTirePressureContentDescription(pressures);
        view.setTireImages(images);
        // The placard resource takes the front pressure and then the rear one, each formatted as
        // value plus unit label.
        String placard = String.format(strings.getString(R.string.vehicle_status_label_tire_placard),
                format(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_FRONT), format(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_REAR));
        view.setPlacardText(placard);
        view.setPlacardTextContentDescription(placard);
        // The foreground color is the same in all three states; only the icon, background and text
        // vary below.
        view.setIconForegroundColorRes(R.color.available_info_block_icon_foreground);
        if (worst == DiagnosticElementMessage.RED) {
            view.setIcon(R.drawable.icon_tires_bad);
            view.setIconBackgroundColorRes(R.color.red_state);
            view.setDynamicText(R.string.vehicle_status_label_tire_pressure_critical);
        } else if (worst == DiagnosticElementMessage.YELLOW) {
            view.setIcon(R.drawable.icon_tires_bad);
            view.setIconBackgroundColorRes(R.color.yellow_state);
            view.setDynamicText(R.string.vehicle_status_label_tire_pressure_low);
        } else {
            view.setIcon(R.drawable.icon_tires_good);
            view.setIconBackgroundColorRes(R.color.medium_blue);
            view.setDynamicText(R.string.vehicle_status_label_tire_pressure_good);
        }
        view.setTireContentVisibility(true);
    }

    /**
     * Joins the value and the unit label with one space; e.g. value "35" and label "psi" give "35
     * psi".
     */
    private String format(DiagnosticsElementKey key) {
        return formatter.getFormattedValue(key, -1) + " " + formatter.getUnitLabel(key);
    }
}
