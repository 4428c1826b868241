package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Head of the service reminders screen: the current mileage field with its unit label, and a
 * button bar to submit it.
 */
public final class MileageEntryView extends LinearLayout {

    /**
     * Told when the user asks to schedule a service.
     */
    public interface ScheduleListener {
        void onScheduleService();
    }

    /**
     * The button bar of the entry; it can also tell the user about a failed request.
     */
    public static final class ButtonBar extends InfoBlockButtons {

        public ButtonBar(Context context, AttributeSet attributes) {
            super(context, attributes);
        }

        public void showMessage(String title, String message) {
            new AlertDialog.Builder(getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.global_dialog_ok, null)
                    .show();
        }
    }

    public static final int dialogTitleRes = R.string.dashboard_label_title_service_reminder;
    public static final int dialogMessageRes = R.string.global_dialog_service_error;

    public final EditText mileageInput;
    public final ButtonBar buttonBar;
    private final TextView mileageLabel;

    public MileageEntryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout entryRow = new LinearLayout(context);
        entryRow.setOrientation(HORIZONTAL);
        this.mileageInput = new EditText(context);
        this.mileageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.mileageLabel = new TextView(context);
        entryRow.addView(this.mileageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        entryRow.addView(this.mileageLabel);
        addView(entryRow);
        this.buttonBar = new ButtonBar(context, null);
        addView(this.buttonBar);
    }

    /**
     * The entered mileage without surrounding white space.
     */
    public String getMileage() {
        return this.mileageInput.getText().toString().trim();
    }

    public void setMileage(String mileage) {
        this.mileageInput.setText(mileage);
    }

    public void setMileageLabel(String label) {
        this.mileageLabel.setText(label);
    }
}
