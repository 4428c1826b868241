/*
 * Immutable bundle a caller builds to ask for a dialog: the handler that will show it, the
 * services handed to the provider, and a listener run on dismiss.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogRequest {
    final DialogRequestHandler requestHandler;
    final AppComponents components;
    final DialogInterface.OnDismissListener dismissListener;

    public DialogRequest(DialogRequestHandler requestHandler, AppComponents components,
                         DialogInterface.OnDismissListener dismissListener) {
        this.requestHandler = requestHandler;
        this.components = components;
        this.dismissListener = dismissListener;
    }
}
