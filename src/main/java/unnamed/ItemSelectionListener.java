package unnamed;

/**
 * Receives selection and deselection of list items of type T.
 */
public interface ItemSelectionListener<T> {
    /**
     * The method to call when an item in the list is being selected.
     */
    void onItemSelected(T item);

    /**
     * The method to call when an item in the list is being deselected.
     */
    void onItemDeselected(T item);
}
