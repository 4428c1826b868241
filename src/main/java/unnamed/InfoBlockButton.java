package unnamed;

/**
 * The buttons of a garage vehicle's info block. A button's id is its label's string resource,
 * and that id is what a click reports.
 */
public enum InfoBlockButton {
    GET_CONNECTED(R.string.garage_button_label_get_connected),
    SELECT(R.string.garage_button_label_select),
    EDIT(R.string.garage_button_label_edit),
    DELETE(R.string.garage_button_label_delete);

    public final int id;

    InfoBlockButton(int id) {
        this.id = id;
    }
}
