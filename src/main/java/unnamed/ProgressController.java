package unnamed;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * Shows when the vehicle's odometer, which the maintenance schedule is based on, was last
 * reported, in the text view of its binder. Without a report the text is empty.
 */
public final class ProgressController {
    private final DiagnosticsReader reader;

    /** Must be set before refresh. */
    public ProgressTextBinder textBinder;

    public ProgressController(DiagnosticsReader reader) {
        this.reader = reader;
    }

    public final void refresh() {
        DiagnosticsElement odometer = reader.getElement(DiagnosticsElementKey.ODOMETER);
        Long time = null;
        if (odometer != null) {
            time = odometer.getCompletionTime() != null ? odometer.getCompletionTime() : odometer.getUpdated();
        }
        textBinder.textView.setText(time != null ? DateFormats.format(time) : "");
    }
}
