/*
 * Handles a press on the unenrollment confirmation dialog by dismissing the presenter's dialog,
 * whichever button was pressed; the presenter's view must be set.
 */
package unnamed;

import android.content.DialogInterface;

final class UnenrollConfirmListener implements DialogInterface.OnClickListener
{
    private final SmartDriverUnenrollmentPresenter presenter;

    UnenrollConfirmListener(final SmartDriverUnenrollmentPresenter presenter)
    {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        presenter.view.dismissDialog();
    }
}
