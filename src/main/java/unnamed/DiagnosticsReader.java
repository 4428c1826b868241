/*
 * Reads diagnostic elements and request state for the current vehicle through the AccountManager,
 * and turns element text into numbers, fractions or messages. getElement is the single lookup that
 * the other readers build on. getNumericValue and parseValue fold every absent or unparseable
 * value into the sentinel -1.0, which hasValue, getFraction and the status classes then interpret.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

/**
 * A reader that provides utility methods to extract Diagnostics data from a {@link AccountManager}.
 */
public final class DiagnosticsReader {

    public final AccountManager vehicleRepository;
    public final DiagnosticsCache requestRepository;

    public DiagnosticsReader(AccountManager vehicleRepository, DiagnosticsCache requestRepository) {
        this.vehicleRepository = vehicleRepository;
        this.requestRepository = requestRepository;
    }

    public final Vehicle getVehicle() {
        return vehicleRepository.getCurrentVehicle();
    }

    public final boolean isDiagnosticsInProgress() {
        final Vehicle vehicle = vehicleRepository.getCurrentVehicle();
        if (vehicle == null) {
            return false;
        }
        // A diagnostics run counts as in progress only while the request stored under the
        // "diagnostics" command is IN_PROGRESS; no vehicle or no request gives false.
        final VehicleRequest requestDiag = vehicleRepository.getVehicleRequest(vehicle, "diagnostics");
        return requestDiag != null && requestDiag.getRequestState() == VehicleRequestState.IN_PROGRESS;
    }

    public final boolean hasValue(DiagnosticsElementKey key) {
        // Relies on the -1.0 sentinel, so a reading of exactly -1 is treated like a missing one.
        return this.getNumericValue(key) != -1.0;
    }

    public final boolean hasElement(DiagnosticsElementKey key) {
        return this.getElement(key) != null;
    }

    public final float getFraction(DiagnosticsElementKey key) {
        // Treats the value as a percentage: 45 gives 0.45, while a missing value gives -0.01.
        return (float) this.getNumericValue(key) * 0.01F;
    }

    public final DiagnosticElementMessage getMessage(DiagnosticsElementKey key) {
        final DiagnosticsElement element = this.getElement(key);
        return DiagnosticElementMessage.messageFromString(element != null ? element.getValue() : null);
    }

    public final DiagnosticsElement getElement(DiagnosticsElementKey key) {
        return vehicleRepository.getDiagnosticsElement(key);
    }

    public final double getNumericValue(DiagnosticsElementKey key) {
        final DiagnosticsElement element = this.getElement(key);
        return parseValue(element);
    }

    /**
     * Double.parseDouble also accepts text such as "NaN", which passes through as NaN rather than
     * becoming -1.0.
     */
    public static double parseValue(DiagnosticsElement element) {
        if (element != null && element.getValue() != null) {
            try {
                return Double.parseDouble(element.getValue());
            } catch (NumberFormatException ignored) {
                // ignored
            }
        }
        return -1.0;
    }
}
