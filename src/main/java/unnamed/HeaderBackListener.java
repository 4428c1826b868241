/*
 * Header cancel handler on the contact screen; the presenter either closes right away or shows the
 * leave prompt when save is enabled, then the keyboard is hidden.
 */
package unnamed;

import android.view.View;

final class HeaderBackListener implements View.OnClickListener
{
    private final LocateContactFragment fragment;

    HeaderBackListener(LocateContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.presenter.onCancelClicked();
        ScrollViews.hideKeyboard(v);
    }
}
