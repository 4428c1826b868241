/*
 * Reacts to phone number check events on behalf of a phone number presenter, as an Rx action.
 * Valid entries are formatted from the view's four fields into an account update request, which is
 * kept on the presenter and sent to the account service through an intent; the presenter's
 * callback is then told the check is complete and the view closes. Error events instead show a
 * field error with one of two label strings.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.sdk.service.MyGMAccountService;
import rx.functions.Action1;

final class PhoneNumberEventHandler implements Action1 {
    private final PhoneNumberPresenter presenter;

    PhoneNumberEventHandler(PhoneNumberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object o) {
        PhoneNumberPresenter presenter = this.presenter;
        // Anything other than a PhoneNumberEvent fails here with a ClassCastException.
        PhoneNumberEvent event = (PhoneNumberEvent) o;
        PhoneNumberEvent.PhoneType phoneType;
        switch (event.type) {
            case VALID_PHONE_NUMBERS:
                String formatPhone = presenter.formatPhone(presenter.view.getPhoneNumberFromEditText());
                String formatPhone2 = presenter.formatPhone(presenter.view.getMobileNumberFromEditText());
                String formatPhone3 = presenter.formatPhone(presenter.view.getWorkNumberFromEditText());
                String formatPhone4 = presenter.formatPhone(presenter.view.getOtherNumberFromEditText());
                // The nested account and owner objects are created first, since the phone fields
                // are written into the owner.
                AccountUpdateRequest accountUpdateRequest = new AccountUpdateRequest();
                accountUpdateRequest.account = new AccountUpdateRequest.Account();
                accountUpdateRequest.account.accountOwner = new AccountUpdateRequest.AccountOwner();
                presenter.editorHelper = accountUpdateRequest;
                presenter.editorHelper.account.accountOwner.phone = formatPhone;
                presenter.editorHelper.account.accountOwner.mobilePhone = formatPhone2;
                presenter.editorHelper.account.accountOwner.workPhone = formatPhone3;
                presenter.editorHelper.account.accountOwner.otherPhone = formatPhone4;
                PreferencesRefresher preferencesRefresher = presenter.analyticsSink;
                String accountNumber = presenter.account.getAccountNumber();
                AccountUpdateRequest accountUpdateRequest2 = presenter.editorHelper;
                EnrollWaitNavigator enrollWaitNavigator = preferencesRefresher.navigator;
                Intent intent = new Intent(enrollWaitNavigator.context, MyGMAccountService.class);
                intent.setAction(MyGMAccountService.Action.UPDATE_ACCOUNT.name());
                intent.putExtra(MyGMAccountService.Extra.ACCOUNT_ID.name(), accountNumber);
                intent.putExtra(MyGMAccountService.Extra.UPDATE_ACCOUNT.name(), accountUpdateRequest2);
                // The intent carries the update action, the account number and the request as
                // extras, and is launched with the navigator's context.
                enrollWaitNavigator.launch(intent);
                presenter.callback.onCheckComplete();
                presenter.view.close();
                return;
            case ERROR_NO_PHONE_NUMBERS:
                // Having no numbers at all is shown against the main phone field with the first
                // error label and flag true.
                presenter.view.showFieldError(PhoneNumberEvent.PhoneType.PHONE, presenter.stringResolver.getString(presenter.errorLabel1), true);
                break;
            case ERROR_PHONE_NUMBER_ENTRY:
                phoneType = event.phoneType;
                boolean z = event.flag;
                // Entry errors use the field and flag carried by the event and the second error
                // label.
                presenter.view.showFieldError(phoneType, presenter.stringResolver.getString(presenter.errorLabel2), z);
                return;
            default:
                break;
        }
    }
}
