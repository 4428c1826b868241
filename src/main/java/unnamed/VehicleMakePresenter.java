/*
 * Formats a template with the make of an optional vehicle and sends the text to the linked view.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import java.util.Objects;

/**
 * Formats a template with the make of the vehicle.
 */
public final class VehicleMakePresenter extends TextPresenter {

    private Vehicle vehicle;

    public VehicleMakePresenter(final Optional<Vehicle> nullableVehicle) {
        // A null Optional is handled the same as an absent one, which leaves vehicle null.
        if (nullableVehicle != null && nullableVehicle.isPresent()) {
            vehicle = nullableVehicle.get();
        }
    }

    @Override
    protected final void formatText(final String nullableFormat) {
        final String make = vehicle != null ? vehicle.getMake() : null;
        // A null template defaults to %1$s, giving just the make. A missing vehicle or make
        // formats as an empty string.
        final String format = Objects.toString(nullableFormat, "%1$s");
        final String text = Objects.toString(make, "");
        if (view != null) {
            final String formattedText = String.format(format, text);
            view.setInterpolatedText(formattedText);
        }
    }
}
