/*
 * Keeps the mileage entry's buttons in step with its field. After every edit it reads the trimmed
 * mileage and gives every button the same enabled state; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

/**
 * Enables the mileage entry's buttons only while a mileage is entered.
 */
final class MileageTextWatcher implements TextWatcher {
    private final MileageEntryView entryView;

    MileageTextWatcher(MileageEntryView entryView) {
        this.entryView = entryView;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // getMileage trims, so a field holding only spaces counts as empty and disables the
        // buttons.
        boolean hasMileage = !this.entryView.getMileage().isEmpty();
        LinearLayout buttons = this.entryView.buttonBar.getButtonLayout();
        // Every child of the button bar's layout gets the same state, whatever that child is.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).setEnabled(hasMileage);
        }
    }
}
