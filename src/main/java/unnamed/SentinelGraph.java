package unnamed;

/**
 * Defines a set of contracts for accessing commonly used objects within
 * the applications Dependency Injection (DI) Graph.
 */
public interface SentinelGraph {
    /**
     * The getter names do not match their return types; check before use.
     */
    SentinelMonitor getSentinelController();
    SentinelRequestManager getSentinelManager();
    SentinelDataBuffer getSentinelData();
    SentinelController getSentinelContext();
}
