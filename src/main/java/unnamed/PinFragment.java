/*
 * PIN entry screen that serves as the view for PinPresenter, which is injected from
 * LogonDashboardPlugin's static component. Typing a fourth character submits the PIN at once.
 * onResume registers the presenter on its bus and either starts fingerprint authentication or
 * focuses the PIN field, while onPause and onDestroy unregister it and cancel the subscriptions. A
 * true "setUpFingerPrintAuth" argument skips the automatic fingerprint prompt.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Region;
import rx.Observable;

public class PinFragment extends Fragment implements PinPresenter.PinView, BackPressHandler {
    public PinPresenter pinPresenter;
    private LinearLayout fingerprintLayout;
    private SwitchCompat fingerprintSwitch;
    EditText pinField;
    private TextView descriptionText;
    private ProgressDialog2 progressDialog;
    /**
     * Focus is requested through delayed tasks rather than directly, and hideKeyboard cancels both
     * tasks so a pending one cannot undo it.
     */
    private Runnable focusTask = new PinFocusRunnable(this);

    private Runnable clearPinTask = new Runnable() {
        @Override
        public void run() {
            clearPin();
        }
    };

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_pin_pad);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_pin, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle arguments) {
        super.onViewCreated(view, arguments);
        this.pinField = (EditText) view.findViewById(R.id.pinEditText);
        this.descriptionText = (TextView) view.findViewById(R.id.pinDescriptionText);
        this.fingerprintSwitch = (SwitchCompat) view.findViewById(R.id.fingerPrintAuthSwitch);
        this.fingerprintSwitch.setOnCheckedChangeListener(new FingerprintSwitchListener(this));
        this.fingerprintLayout = (LinearLayout) view.findViewById(R.id.finger_print_auth_layout);
        this.pinField.addTextChangedListener(new TextWatcher() {
            @Override public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Submits only when the text length is exactly four, so a paste that jumps past
                // four, or a fifth character, never submits.
                if (charSequence.length() == 4) {
                    pinPresenter.view.hideKeyboard();
                    pinPresenter.submitPin(charSequence.toString());
                }
            }
        });
        // Injection happens after the watcher is added; the watcher reads pinPresenter only when
        // the text changes, so it sees the injected presenter.
        LogonDashboardPlugin.getComponent().injectPinFragment(this);
        boolean z = true;
        this.pinPresenter.view = this;
        // The flag is true only when arguments exist and hold true under "setUpFingerPrintAuth";
        // missing arguments or a missing key mean false.
        if (getArguments() == null || !getArguments().getBoolean("setUpFingerPrintAuth")) {
            z = false;
        }
        PinPresenter presenter = this.pinPresenter;
        presenter.setUpFingerprintAuth = z;
        // NA gets its own PIN-entry string, and the same resource sets both the visible text and
        // the field's content description.
        int i = presenter.regionEntitlement.isRegion(Region.NA) ? R.string.global_nbm_label_pin_entry : R.string.global_label_pin_entry;
        presenter.view.setDescription(i);
        presenter.view.setAccessibilityLabel(presenter.resourceUtil.getString(i));
    }

    @Override public final void hideKeyboard() {
        this.pinField.removeCallbacks(this.clearPinTask);
        this.pinField.removeCallbacks(this.focusTask);
        if (getActivity().getCurrentFocus() != null) {
            ScrollViews.hideKeyboard(getActivity().getCurrentFocus());
        }
    }

    @Override public final void showProgress() {
        this.progressDialog = ProgressDialog2.showProgressDialog(getActivity(), "");
    }

    @Override public final void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    public void onResume() {
        super.onResume();
        PinPresenter presenter = this.pinPresenter;
        // The flag is cleared before registering and tested right after, so the setup below runs
        // unless something sets it during registration.
        presenter.handledStickyEvent = false;
        if (!presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.register(presenter);
        }
        if (!presenter.handledStickyEvent) {
            // Fingerprint is offered only when it is not being set up, the helper reports it
            // available, an account key exists and the account store enables it for that key.
            boolean z = !presenter.setUpFingerprintAuth && presenter.fingerprintHelper.isFingerprintAvailable();
            if (z) {
                FingerprintAuthHelper fingerprintAuthHelper = presenter.fingerprintHelper;
                AccountKey accountKey = fingerprintAuthHelper.getAccountKey();
                z = accountKey != null && fingerprintAuthHelper.accountStore.isRadioEnabled(accountKey);
            }
            if (z) {
                boolean isAuthEnabled = presenter.fingerprintHelper.isAuthEnabled();
                presenter.view.showFingerprintLayout();
                presenter.view.setFingerprintChecked(isAuthEnabled);
                // With fingerprint enabled and a non-empty key label, the keyboard is hidden and
                // an authentication stream starts. Its subscription is kept so onPause and
                // onDestroy can cancel it; in every other case the PIN field is focused.
                if (isAuthEnabled && !StringUtils.isEmpty(presenter.fingerprintHelper.getKeyLabel())) {
                    presenter.view.hideKeyboard();
                    FingerprintAuthHelper fingerprintAuthHelper2 = presenter.fingerprintHelper;
                    Observable sourceStream = Observable.create(new StartPinAuthAction(fingerprintAuthHelper2));
                    FingerprintAuthHelper$2 mapFunction = new FingerprintAuthHelper$2(fingerprintAuthHelper2);
                    Observable mappedStream = sourceStream.lift(new MapOperator(mapFunction));
                    presenter.fingerprintSubscription = mappedStream.subscribe(new PinPresenter$2(presenter));
                    return;
                }
                presenter.view.focusPinField();
                return;
            }
            presenter.view.focusPinField();
        }
    }

    public void onPause() {
        super.onPause();
        PinPresenter presenter = this.pinPresenter;
        if (presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.unregister(presenter);
        }
        // The entered PIN is dropped whenever the screen leaves the foreground.
        presenter.view.clearPin();
        PinPresenter.unsubscribe(presenter.fingerprintSubscription);
        hideKeyboard();
    }

    @Override public boolean onBackPressed() {
        // Cancels the gate keeper's pending request and returns false, leaving the back press
        // unhandled.
        this.pinPresenter.gateKeeper.cancel();
        return false;
    }

    @Override public void onDestroy() {
        PinPresenter presenter = this.pinPresenter;
        PinPresenter.unsubscribe(presenter.fingerprintSubscription);
        PinPresenter.unsubscribe(presenter.logonSubscription);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Empties the argument bundle, the fingerprint-setup flag included.
            arguments.clear();
        }
        super.onDestroy();
    }

    @Override public final void focusPinField() {
        // Clears the field after 100 ms and requests focus after 500 ms, so leftover text is gone
        // before the field takes focus.
        this.pinField.postDelayed(this.clearPinTask, 100);
        this.pinField.postDelayed(this.focusTask, 500);
    }

    @Override public final void setDescription(int i) {
        this.descriptionText.setText(i);
    }

    @Override public final void setAccessibilityLabel(String str) {
        this.pinField.setContentDescription(str);
    }

    @Override public final void clearPin() {
        this.pinField.setText("");
    }

    @Override public final void retryFocus() {
        // A retry just schedules both delayed tasks again.
        focusPinField();
    }

    @Override public final void showFingerprintLayout() {
        this.fingerprintLayout.setVisibility(View.VISIBLE);
    }

    @Override public final void setFingerprintChecked(boolean z) {
        this.fingerprintSwitch.setChecked(z);
    }
}
