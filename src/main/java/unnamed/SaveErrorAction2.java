/*
 * Maps a failed contact save to an error dialog: a 400 response whose error code matches VLS-102,
 * ignoring case, gets the duplicate prompt, and one matching VLS-103 gets the declined-number
 * prompt.
 */
package unnamed;

import rx.functions.Action1;

final class SaveErrorAction2 implements Action1
{
    private final LocateContactPresenter presenter;

    SaveErrorAction2(LocateContactPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg1) {
        Throwable throwable = (Throwable) arg1;
        boolean isErrorResponse = throwable instanceof ErrorResponseException;
        boolean isDeclineError = false;
        ErrorResponseException dupException;
        boolean isDupError;
        // The response is checked for null before its status and code are read; a match here shows
        // the duplicate dialog and returns before the second check.
        if (isErrorResponse && (dupException = (ErrorResponseException) throwable).getResponse() != null && dupException.getResponse().httpStatusCode.intValue() == 400 && dupException.getResponse().error.equalsIgnoreCase("VLS-102")) {
            isDupError = true;
        } else {
            isDupError = false;
        }
        if (isDupError) {
            presenter.view.showErrorDialog(R.string.vehicle_locate_contact_details_duplicate_prompt_title, R.string.vehicle_locate_contact_details_duplicate_prompt_description);
            return;
        }
        // Example: a 400 response with code vls-103 fails the first check, passes this one and
        // shows the declined-number dialog; any other error, such as a NumberParseException from
        // buildSaveRequest, shows no dialog.
        if (isErrorResponse) {
            ErrorResponseException declineException = (ErrorResponseException) throwable;
            if (declineException.getResponse() != null && declineException.getResponse().httpStatusCode.intValue() == 400 && declineException.getResponse().error.equalsIgnoreCase("VLS-103")) {
                isDeclineError = true;
            }
        }
        if (isDeclineError) {
            presenter.view.showErrorDialog(R.string.vehicle_locate_contact_details_declined_number_prompt_title, R.string.vehicle_locate_contact_details_declined_number_prompt_description);
        }
    }
}
