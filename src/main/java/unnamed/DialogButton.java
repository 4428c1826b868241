/*
 * Pairs a label with an action; toDialogButton wraps both in a DialogOption whose listener runs
 * the action on click.
 */
package unnamed;

final class DialogButton {
    final String label;
    final ButtonAction action;

    DialogButton(String label, ButtonAction action) {
        this.label = label;
        this.action = action;
    }

    final DialogOption toDialogButton() {
        return new DialogOption(label, new DialogButtonClickListener(this));
    }
}
