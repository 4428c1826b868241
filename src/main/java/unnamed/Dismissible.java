package unnamed;

/**
 * Told when the user dismisses a dialog.
 */
public interface Dismissible {
    void onDismiss();
}
