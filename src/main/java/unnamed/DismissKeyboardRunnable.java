package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard that the navigation screen's search box may have opened.
 */
final class DismissKeyboardRunnable implements Runnable {
    private final NavFragment navFragment;

    DismissKeyboardRunnable(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) navFragment.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(navFragment.searchView.searchInput.getWindowToken(), 0);
    }
}
