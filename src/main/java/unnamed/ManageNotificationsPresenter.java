/*
 * Holds the navigator and the view for the manage notifications screen;
 * ManageNotificationsFragment reads navigator to handle back presses.
 */
package unnamed;

public final class ManageNotificationsPresenter
{
    ManageNotificationsView view;
    final Navigator navigator;

    public ManageNotificationsPresenter(final Navigator remoteFailureEmitter) {
        this.navigator = remoteFailureEmitter;
    }

    public interface ManageNotificationsView {
    }
}
