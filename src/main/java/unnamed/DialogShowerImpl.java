/*
 * Shows a requested dialog: showOn asks the provider to build it on the calling thread, then posts
 * a ShowDialogTask so attaching the dismiss listener and showing happen on the UI thread.
 */
package unnamed;

import android.app.Activity;

final class DialogShowerImpl implements ActivityDialogShower {

    private final DialogRequest request;
    private final DialogProvider dialogProvider;

    @Override
    public final void showOn(Activity activity) {
        DialogRequest request = this.request;
        final DialogHolder dialog = dialogProvider.provideDialog(activity, request.components);
        activity.runOnUiThread(new ShowDialogTask(request, dialog));
    }

    DialogShowerImpl(DialogRequest request, DialogProvider dialogProvider) {
        this.request = request;
        this.dialogProvider = dialogProvider;
    }
}
