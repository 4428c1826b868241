/*
 * Edits four phone numbers through its presenter. onViewCreated finds the four fields, injects the
 * presenter and sets itself as its view and callback, then asks it to fill the fields. The
 * presenter reads the typed numbers through the getters and marks bad ones through showFieldError
 * and clearErrors. close goes back through the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Edits the account's four phone numbers; save checks them and sends the update.
 */
public class PhoneNumberFragment extends Fragment implements PhoneNumberPresenter.PhoneNumberView, PhoneNumberPresenter.PhoneNumberListener {
    public PhoneNumberPresenter presenter;
    private EditText phone;
    private EditText mobile;
    private EditText work;
    private EditText other;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_phone_numbers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are found before the presenter is wired, because showAccountNumbers below
        // writes into them through the setters.
        phone = (EditText) view.findViewById(R.id.phone_number_edit);
        mobile = (EditText) view.findViewById(R.id.mobile_number_edit);
        work = (EditText) view.findViewById(R.id.work_number_edit);
        other = (EditText) view.findViewById(R.id.other_number_edit);
        // presenter is used on the very next line, so this injection has to come first or that
        // line throws a NullPointerException.
        ComponentRegistry.getInstance().inject(this);
        // view and callback are set before showAccountNumbers so the presenter can reach the
        // fields while it loads them.
        presenter.view = this;
        presenter.callback = this;
        presenter.showAccountNumbers();
        view.findViewById(R.id.save_phone_numbers_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // The presenter reads the fields itself through the getter methods; the click
                // passes nothing along.
                presenter.save();
            }
        });
    }

    @Override
    public void setPhoneNumberEditText(String number) {
        phone.setText(number);
    }

    @Override
    public void setOtherPhoneNumberEditText(String number) {
        other.setText(number);
    }

    @Override
    public void setWorkPhoneNumberEditText(String number) {
        work.setText(number);
    }

    @Override
    public void setMobilePhoneNumberEditText(String number) {
        mobile.setText(number);
    }

    @Override
    public String getPhoneNumberFromEditText() {
        return phone.getText().toString();
    }

    @Override
    public String getWorkNumberFromEditText() {
        return work.getText().toString();
    }

    @Override
    public String getMobileNumberFromEditText() {
        return mobile.getText().toString();
    }

    @Override
    public String getOtherNumberFromEditText() {
        return other.getText().toString();
    }

    @Override
    public void showFieldError(PhoneNumberEvent.PhoneType field, String text, boolean error) {
        // MOBILE, WORK and OTHER pick their own field; any other value, null included, falls to
        // the main phone field, since == never throws on null.
        EditText edit = field == PhoneNumberEvent.PhoneType.MOBILE ? mobile
                : field == PhoneNumberEvent.PhoneType.WORK ? work
                : field == PhoneNumberEvent.PhoneType.OTHER ? other : phone;
        // With error false the message is cleared and text is ignored.
        edit.setError(error ? text : null);
    }

    @Override
    public void clearErrors() {
        phone.setError(null);
        mobile.setError(null);
        work.setError(null);
        other.setError(null);
    }

    @Override
    public void close() {
        FragmentActivity activity = getActivity();
        // getActivity() is null once the fragment is detached, and instanceof is false for null,
        // so close then does nothing.
        if (activity instanceof MainActivityHost) {
            ((MainActivityHost) activity).goBack();
        }
    }

    /**
     * Both listener callbacks are left empty.
     */
    @Override
    public void onValidityChanged(boolean validity) {
    }

    @Override
    public void onCheckComplete() {
    }
}
