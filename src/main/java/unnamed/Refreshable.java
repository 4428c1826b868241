package unnamed;

/**
 * Something that can be refreshed.
 */
 public interface Refreshable {

    /**
     * Refreshes the content.
     */
    void refresh();

}
