package unnamed;

import android.widget.CompoundButton;

/**
 * The fingerprint switch of the PIN screen decides whether the next PIN entry also sets up
 * fingerprint login.
 */
final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final PinFragment fragment;

    FingerprintSwitchListener(final PinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        this.fragment.pinPresenter.setUpFingerprintAuth = isChecked;
    }
}
