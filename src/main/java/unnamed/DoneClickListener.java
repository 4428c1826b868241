/*
 * Save handler for the location details header outside edit mode: hides the keyboard, then passes
 * the place, the notification block's current settings and the done label id to the presenter.
 */
package unnamed;

import android.view.View;

final class DoneClickListener implements View.OnClickListener
{
    private final LocationDetailsFragment fragment;

    DoneClickListener(LocationDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        LocationDetailsFragment fragment = this.fragment;
        ScrollViews.hideKeyboard(v);
        fragment.presenter.onDoneOrSaveClicked(fragment.location, fragment.notificationBlock.getVehicleNotification(), R.string.global_label_done);
    }
}
