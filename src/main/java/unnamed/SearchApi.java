package unnamed;

/**
 * The place search the family link screens use.
 */
public final class SearchApi implements PoiSearch {
}
