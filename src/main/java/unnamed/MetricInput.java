package unnamed;

/**
 * One key and value of a metrics upload.
 */
public class MetricInput {
    public String key;
    public String value;
}
