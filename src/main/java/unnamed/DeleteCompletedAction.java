/*
 * Runs when a contact deletion completes and pops the back stack: to the location details screen
 * when the repository then holds no contacts, otherwise to the contact management screen.
 */
package unnamed;

import rx.functions.Action0;

final class DeleteCompletedAction implements Action0
{
    private final LocateContactPresenter presenter;

    DeleteCompletedAction(LocateContactPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        LocateContactPresenter presenter = this.presenter;
        // Example: deleting the only contact leaves size 0, so the user returns to location
        // details.
        if (presenter.contactDetailsRepository.getContacts().size() == 0) {
            presenter.navigator.popBackStackTo(LocationDetailsFragment.class.getName());
        } else {
            presenter.navigator.popBackStackTo(ManageContactsFragment.class.getName());
        }
    }
}
