package unnamed;

/**
 * A status info block a presenter can show or hide.
 */
public interface InfoView {
    void show();

    void hide();
}
