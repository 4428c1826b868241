/*
 * Opens the contact picker from the location details screen by launching its pick intent for a
 * result with request code 1, which that fragment's onActivityResult then parses.
 */
package unnamed;

import android.view.View;

final class AddContactClickListener implements View.OnClickListener
{
    private final LocationDetailsFragment fragment;

    AddContactClickListener(LocationDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.startActivityForResult(ContactPicker.createPickIntent(), 1);
    }
}
