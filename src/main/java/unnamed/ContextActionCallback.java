/*
 * Action-mode callback that adds one titled item and, when it is tapped, calls the listener's
 * onAction and closes the mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ContextActionCallback implements ActionMode.Callback {

    private final String title;
    private final int itemOrder;
    private ParkingPresenterContract listener;

    public ContextActionCallback(String title, ParkingPresenterContract listener) {
        this.title = title;
        this.itemOrder = 0;
        this.listener = listener;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Item id 42 must match the id tested in onActionItemClicked; the group is 0 and the order
        // is always 0.
        menu.add(0, 42, this.itemOrder, this.title);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False tells the framework the menu was not changed.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // With a null listener the click goes unhandled and the mode stays open.
        if (menuItem.getItemId() == 42 && this.listener != null) {
            this.listener.onAction();
            actionMode.finish();
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }
}
