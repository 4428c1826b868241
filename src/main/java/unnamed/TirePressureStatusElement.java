package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;

/**
 * The low-pressure warning of one tire, named as a DiagnosticElementMessage.
 */
public final class TirePressureStatusElement extends BaseDiagnosticElement {

    public TirePressureStatusElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    /**
     * A set warning (true, or a non-zero number) gives YELLOW and a clear one GREEN. Text is read
     * as a message name; anything else gives UNKNOWN.
     */
    @Override
    public final String getValueName() {
        Object value = this.dataValue.getValue();
        DiagnosticElementMessage message;
        if (value instanceof Boolean) {
            message = (Boolean) value ? DiagnosticElementMessage.YELLOW : DiagnosticElementMessage.GREEN;
        } else if (value instanceof Integer) {
            message = (Integer) value != 0 ? DiagnosticElementMessage.YELLOW : DiagnosticElementMessage.GREEN;
        } else if (value instanceof String) {
            message = DiagnosticElementMessage.messageFromString((String) value);
        } else {
            message = DiagnosticElementMessage.UNKNOWN;
        }
        return message.name();
    }
}
