/*
 * Handles both buttons of the delete-contact confirmation dialog shown by the contact screen:
 * cancel only logs an analytics event, while delete logs one and starts removing the presenter's
 * current contact by its uid.
 */
package unnamed;

import android.content.DialogInterface;
import rx.functions.Action0;

final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    private final LocateContactFragment fragment;

    DeleteConfirmListener(LocateContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // -1 is the positive (delete) button, -2 the negative (cancel) button
        switch(which)
        {
            case -2:
                MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_delete_contacts_prompt_tap_cancel);
                break;
            case -1:
                LocateContactPresenter presenter = fragment.presenter;
                MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_delete_contacts_prompt_tap_delete);
                // The spinner appears on subscribe and doOnTerminate hides it after success or
                // error; the subscription goes into the presenter's composite so the fragment's
                // onDestroy can cancel an unfinished delete.
                presenter.subscriptions.add(presenter.dataManager.deleteContact(presenter.contact.getUid()).doOnSubscribe(new DeleteStartedAction(presenter)).doOnTerminate((Action0) presenter.loadingIndicator::hideLoading).subscribe(new DeleteCompletedAction(presenter), new DeleteErrorAction(presenter)));
                break;
        }
    }
}
