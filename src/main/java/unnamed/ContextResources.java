package unnamed;

import android.content.Context;

/**
 * The warning dialogs of a notification settings screen, with the app's string lookup at hand.
 */
public final class ContextResources extends WarningDialogLauncher {
    public final StringResolver resources;

    public ContextResources(Context context, StringResolver resources) {
        super(context);
        this.resources = resources;
    }
}
