package unnamed;

import java.util.List;

/**
 * Body of the metrics log request, {"metrics": {"metric": [{"key": .., "value": ..}, ..]}}.
 */
public final class MetricsRequest {
    public Metrics metrics;

    public static final class Metrics {
        public List<Metric> metric;
    }

    public static final class Metric {
        public String key;
        public String value;
    }
}
