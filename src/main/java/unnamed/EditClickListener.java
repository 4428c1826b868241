/*
 * Cancel handler installed on the location details header in edit mode; it hides the keyboard and
 * hands the decision to the presenter's onCancelClicked.
 */
package unnamed;

import android.view.View;

final class EditClickListener implements View.OnClickListener
{
    private final LocationDetailsFragment fragment;

    EditClickListener(LocationDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        LocationDetailsFragment fragment = this.fragment;
        ScrollViews.hideKeyboard(v);
        fragment.presenter.onCancelClicked();
    }
}
