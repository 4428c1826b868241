/*
 * Accepts an ActivityDialogShower that implementations can run against an Activity.
 */
package unnamed;

public interface DialogRequestHandler {
    void showDialog(ActivityDialogShower dialogShower);
}
