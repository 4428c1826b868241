/*
 * Drives a text-selection action mode. Creating the mode replaces the menu with a single copy
 * item. Clicking that item hands the copy to the presenter and closes the mode. Clicks on any
 * other item are left unhandled.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Offers one action, copying the parking address, in place of the standard actions when the user
 * selects address text.
 */
public final class TextSelectionCallback implements ActionMode.Callback {
    /**
     * The only id onActionItemClicked acts on; any other item returns false.
     */
    static final int COPY_ADDRESS_ITEM_ID = 1;

    private final String copyLabel;
    private final ParkingPresenter presenter;

    public TextSelectionCallback(String copyLabel, ParkingPresenter presenter) {
        this.copyLabel = copyLabel;
        this.presenter = presenter;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Clearing first drops the standard actions, so the copy item is the only entry.
        menu.clear();
        menu.add(Menu.NONE, COPY_ADDRESS_ITEM_ID, Menu.NONE, copyLabel);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was not changed, so the menu built in
        // onCreateActionMode stays as it is.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == COPY_ADDRESS_ITEM_ID) {
            presenter.copyAddress();
            // Ends the selection mode once the address is copied.
            mode.finish();
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }
}
