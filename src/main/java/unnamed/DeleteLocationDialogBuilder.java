package unnamed;

import android.content.Context;

/**
 * The context and the negative and positive buttons of a two-button dialog.
 */
public class DeleteLocationDialogBuilder {
    private final Context context;
    public final DialogOption negativeButton;
    public final DialogOption positiveButton;

    public DeleteLocationDialogBuilder(Context context, DialogOption negativeButton, DialogOption positiveButton) {
        this.context = context;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public Context getContext() {
        return context;
    }
}
