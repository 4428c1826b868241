package unnamed;

/**
 * What one dispatch pass hands to every node of a layout tree.
 */
public class DispatchContext {
}
