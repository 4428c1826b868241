/*
 * Builds the layout in code: a title, a message, one radio button per UnenrollReason, a disabled
 * unenroll button and a stay button. onActivityCreated injects the presenter, makes this fragment
 * its view and takes the texts from it. The presenter is registered with vehicleInfoProvider only
 * while the screen is resumed. The presenter then calls back through the UnenrollView methods;
 * showLoading, setMessage and showInfo all write into the same message text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Leaving Smart Driver: why the driver leaves (one of the opt-out reasons), then unenroll or stay
 * enrolled. The presenter sends the request and confirms it once the service has answered;
 * closing the confirmation goes back.
 */
public class SmartDriverUnenrollFragment extends Fragment implements SmartDriverUnenrollmentPresenter.UnenrollView {
    /**
     * Set by inject(); a subclass can override inject to supply a different presenter.
     */
    public SmartDriverUnenrollmentPresenter presenter;

    private TextView titleText;
    private TextView messageText;
    private RadioGroup reasons;
    private Button unenrollButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        this.titleText = new TextView(getContext());
        content.addView(this.titleText);
        this.messageText = new TextView(getContext());
        content.addView(this.messageText);
        this.reasons = new RadioGroup(getContext());
        // Buttons follow the enum's declaration order, and each one carries its reason as a tag
        // for the unenroll click to read back.
        for (SmartDriverUnenrollmentPresenter.UnenrollReason reason : SmartDriverUnenrollmentPresenter.UnenrollReason.values()) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup tracks the checked button by view id, so each button needs its own id.
            button.setId(View.generateViewId());
            button.setTag(reason);
            button.setText(reason.reasonResId);
            this.reasons.addView(button);
        }
        content.addView(this.reasons);
        this.unenrollButton = new Button(getContext());
        // Stays disabled until a reason is checked; see the listener set further down.
        this.unenrollButton.setEnabled(false);
        content.addView(this.unenrollButton);
        Button stayButton = new Button(getContext());
        stayButton.setText(R.string.smart_driver_unenrollment_stay_enrolled);
        // Staying enrolled sends no request and only asks the presenter to refresh.
        stayButton.setOnClickListener(view -> this.presenter.refresh());
        content.addView(stayButton);
        // checkedId is -1 when the check is cleared, which disables the button again.
        this.reasons.setOnCheckedChangeListener((group, checkedId) -> this.unenrollButton.setEnabled(checkedId != -1));
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the presenter is used on the next line.
        inject();
        this.presenter.view = this;
        setTitle(this.presenter.getScreenTitle());
        setMessage(this.presenter.getDescription());
        setButtonText(this.presenter.getString(R.string.smart_driver_unenrollment_unenroll_label));
        this.unenrollButton.setOnClickListener(view -> {
            // The button is only enabled while a reason is checked, so this normally finds the
            // tagged button; its enum constant name is what goes to unenroll, and null is sent if
            // nothing is found.
            View checked = this.reasons.findViewById(this.reasons.getCheckedRadioButtonId());
            this.presenter.unenroll(checked == null ? null : ((SmartDriverUnenrollmentPresenter.UnenrollReason) checked.getTag()).name());
        });
    }

    /**
     * Gives this screen the Smart Driver presenter; the insurance discount screen gives its own.
     */
    void inject() {
        // Overridable, which is how a subclass swaps in its own presenter.
        SmartDriverPlugin.getInjector().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the presenter hears from vehicleInfoProvider only while this
        // screen is resumed.
        this.presenter.vehicleInfoProvider.addIfAbsent(this.presenter);
    }

    @Override
    public void onPause() {
        this.presenter.vehicleInfoProvider.removeIfPresent(this.presenter);
        super.onPause();
    }

    @Override
    public void showLoading(String message) {
        // The loading message simply replaces the message text; no progress indicator is shown.
        this.messageText.setText(message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    @Override
    public void setMessage(String message) {
        this.messageText.setText(message);
    }

    @Override
    public void setButtonText(String text) {
        this.unenrollButton.setText(text);
    }

    @Override
    public void showAlert(int titleResId, int messageResId) {
        new AlertDialog.Builder(getActivity()).setTitle(titleResId).setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showInfo(String message, int iconResId) {
        this.messageText.setText(message);
        // The icon goes to the left of the text (the zeros mean no other drawables) and stays
        // there through later setMessage calls.
        this.messageText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    @Override
    public void showError(String message) {
        // Errors appear only as a short toast and leave the screen's texts unchanged.
        showToast(message);
    }

    @Override
    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener onClickListener) {
        // Not cancelable, so the dialog closes only through OK, and onClickListener always runs.
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, onClickListener).show();
    }

    /**
     * The driver has left the program: back to where the screen was opened from.
     */
    @Override
    public void dismissDialog() {
        ((MainActivityHost) getActivity()).goBack();
    }
}
