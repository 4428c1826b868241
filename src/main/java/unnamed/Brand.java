package unnamed;

/**
 * Client config with a name and space-separated required and optional scope strings.
 */
public interface Brand extends ClientConfig {
    String getName();
    String getRequiredClientScope();
    String getOptionalClientScope();
}
