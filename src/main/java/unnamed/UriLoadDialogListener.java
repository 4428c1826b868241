/*
 * Stateless, shared dialog button listener that passes the clicked dialog to the web view's static
 * dismiss helper, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;

public final class UriLoadDialogListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new UriLoadDialogListener();

    private UriLoadDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UriLoadWebView.dismissDialog(dialogInterface);
    }
}
