package unnamed;

/**
 * Where the checklist list was left: the first visible group and the offset within it. Either is
 * null until the list reports a position.
 */
public final class ChecklistListState {
    public Integer firstPosition;
    public Integer secondPosition;
}
