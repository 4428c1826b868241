/*
 * Stateless dialog listener shared through INSTANCE, with a private constructor so no other
 * instance exists; every click, whichever button, calls AccountInfoBlock.onDialogClicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.core_plugins.account.ui.fullscreen.AccountInfoBlock;

/**
 * Dialog click listener that forwards the click to {@link AccountInfoBlock}.
 *
 */
public final class DismissInfoBlockListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new DismissInfoBlockListener();

    private DismissInfoBlockListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        AccountInfoBlock.onDialogClicked();
    }
}
