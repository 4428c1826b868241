package unnamed;

/**
 * An info block a presenter can show or hide as a whole.
 */
public interface InfoBlockView {
    void showBlock();

    void hideBlock();
}
