/*
 * Focuses the fragment's PIN field and asks for the soft keyboard. It returns early when the field
 * or the activity is null.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the PIN field of the fragment and opens the keyboard for it.
 */
final class PinFocusRunnable implements Runnable {
    private final PinFragment fragment;

    PinFocusRunnable(PinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.pinField == null || fragment.getActivity() == null) {
            return;
        }
        fragment.pinField.requestFocus();
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes this a request the system may decline, rather than forcing the
            // keyboard open.
            imm.showSoftInput(fragment.pinField, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
