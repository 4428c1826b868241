/*
 * Shows the account details screen. onCreateView inflates the layout, and onViewCreated finds each
 * text view, injects the presenter, event bus and navigator, attaches to the presenter and
 * registers for events. The presenter then fills the fields through the AccountView methods, and
 * an EnrollSuccess event hands over the loaded account. onDestroyView unregisters and detaches
 * again.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

/**
 * The account's details: name, email, phone numbers, account number and reward points, with a
 * button that opens the phone number editor.
 */
public class AccountInfoFragment extends Fragment implements AccountInfoPresenter.AccountView {
    /**
     * Set by ComponentRegistry.inject in onViewCreated; it is null until then.
     */
    public AccountInfoPresenter presenter;
    public EventBus eventBus;
    public EnrollWaitNavigator accountRequests;
    private TextView name;
    private TextView email;
    private TextView primaryPhone;
    private TextView mobilePhone;
    private TextView workPhone;
    private TextView otherPhone;
    private TextView accountNumber;
    private TextView pointsLabel;
    private TextView points;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        name = (TextView) view.findViewById(R.id.account_name);
        email = (TextView) view.findViewById(R.id.account_email);
        primaryPhone = (TextView) view.findViewById(R.id.account_primary_phone);
        mobilePhone = (TextView) view.findViewById(R.id.account_mobile_phone);
        workPhone = (TextView) view.findViewById(R.id.account_work_phone);
        otherPhone = (TextView) view.findViewById(R.id.account_other_phone);
        accountNumber = (TextView) view.findViewById(R.id.account_number);
        pointsLabel = (TextView) view.findViewById(R.id.account_points_label);
        points = (TextView) view.findViewById(R.id.account_points);
        // The listener reads presenter only when clicked, after the inject call below has set it,
        // so it can be registered before injection.
        view.findViewById(R.id.account_edit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                presenter.openEditAccount();
            }
        });
        // Injection must come before attachView and eventBus.register, which use the injected
        // fields. All text views are found by this point, so the presenter's first calls during
        // attach land on them.
        ComponentRegistry.getInstance().inject(this);
        presenter.attachView(this);
        // With the view attached, this runs bindAccount(null), so the presenter's binding has to
        // accept a null account; the real account arrives later through onEventMainThread.
        presenter.onAccountLoaded(null);
        eventBus.register(this);
        accountRequests.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events reaching the presenter after its view is gone;
        // detachView then clears the view, so a later onAccountLoaded does nothing.
        eventBus.unregister(this);
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * EventBus calls this on the main thread once the fragment is registered; the presenter binds
     * the account only while its view is attached.
     */
    public void onEventMainThread(EnrollmentResponse.EnrollSuccess loaded) {
        presenter.onAccountLoaded(loaded.accountResponse);
    }

    /**
     * text is what the field shows; speech becomes its content description, which screen readers
     * announce instead.
     */
    private static void show(TextView view, String text, String speech) {
        view.setText(text);
        view.setContentDescription(speech);
    }

    @Override
    public void showPrimaryPhone(String number, String digits) {
        show(primaryPhone, number, digits);
    }

    @Override
    public void showMobilePhone(String number, String digits) {
        show(mobilePhone, number, digits);
    }

    @Override
    public void showWorkPhone(String number, String digits) {
        show(workPhone, number, digits);
    }

    /**
     * Empties all four phone fields, both text and description.
     */
    @Override
    public void clearPhoneNumbers() {
        show(primaryPhone, "", "");
        show(mobilePhone, "", "");
        show(workPhone, "", "");
        show(otherPhone, "", "");
    }

    @Override
    public void showOtherPhone(String number, String digits) {
        show(otherPhone, number, digits);
    }

    @Override
    public void showPointBalance(String label, String points) {
        pointsLabel.setText(label);
        this.points.setText(points);
    }

    @Override
    public void setEmailText(String text) {
        email.setText(text);
    }

    @Override
    public void setNameText(String text) {
        name.setText(text);
    }

    @Override
    public void showAccountNumber(String number, String digits) {
        show(accountNumber, number, digits);
    }
}
