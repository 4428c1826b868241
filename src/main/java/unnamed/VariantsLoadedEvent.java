package unnamed;

/**
 * Posted when loading the model variant list ends; failed is set when no variant data is
 * available.
 */
public class VariantsLoadedEvent {
    public boolean failed;
}
