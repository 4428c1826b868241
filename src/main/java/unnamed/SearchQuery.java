package unnamed;

/**
 * A nearby search the user started; its title heads the results it finds.
 */
public final class SearchQuery {
    public final String title;

    public SearchQuery(String title) {
        this.title = title;
    }
}
