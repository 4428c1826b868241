/*
 * Click handler for the region picker's continue button. It holds the selection listener, the
 * adapter, and the dialog. On click, onRegionPicked reads the adapter's selectedCountry, reports
 * it when a listener exists, then dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class RegionPickerClickListener implements View.OnClickListener {

    private final CountrySelectionListener listener;
    private final RegionCountryExpandableAdapter adapter;
    private final AlertDialog dialog;

    RegionPickerClickListener(final CountrySelectionListener listener, final RegionCountryExpandableAdapter adapter, final AlertDialog dialog) {
        this.listener = listener;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        DialogBuilder.onRegionPicked(this.listener, this.adapter, this.dialog);
    }
}
