/*
 * Handles an address picked in the search dialog. It closes the keyboard and turns the pick into a
 * PlaceSelection, combined with the fragment's edit mode and original place, then hands it to the
 * presenter and closes the dialog.
 */
package unnamed;

import android.app.Dialog;

import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.plugin.family_link.ui.fullscreen.AddressSearchView;

final class AddressSelectedListener implements AddressSearchView.OnAddressDataSelectedListener {

    private final ChooseLocationFragment fragment;
    private final AddressSearchView searchView;
    private final Dialog dialog;

    @Override
    public final void onAddressSelected(PlaceItem place) {

        ChooseLocationFragment owner = fragment;
        AddressSearchView view = searchView;
        Dialog dialog = this.dialog;
        ScrollViews.hideKeyboard(view);
        ChooseLocationPresenter presenter = owner.presenter;
        boolean editMode = owner.editMode;
        FamilyLinkPlace currentPlace = owner.place;
        // Keeping the fragment's original place in the selection preserves its uid, so a later
        // save updates that place instead of adding a new one.
        presenter.updateSelection(new PlaceSelection(place, editMode, currentPlace));
        dialog.dismiss();
    }

    AddressSelectedListener(ChooseLocationFragment fragment, AddressSearchView searchView, Dialog dialog) {
        this.fragment = fragment;
        this.searchView = searchView;
        this.dialog = dialog;
    }
}
