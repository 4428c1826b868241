package unnamed;

public class ServiceCacheUtilFactory {
}
