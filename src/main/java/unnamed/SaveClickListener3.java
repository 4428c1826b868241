/*
 * Save handler for the location details header in edit mode: hides the keyboard, then passes the
 * place, the current notification settings and the save label id to the presenter.
 */
package unnamed;

import android.view.View;

final class SaveClickListener3 implements View.OnClickListener
{
    private final LocationDetailsFragment fragment;

    SaveClickListener3(LocationDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        LocationDetailsFragment fragment = this.fragment;
        ScrollViews.hideKeyboard(v);
        fragment.presenter.onDoneOrSaveClicked(fragment.location, fragment.notificationBlock.getVehicleNotification(), R.string.global_button_save);
    }
}
