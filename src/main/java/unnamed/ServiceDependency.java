package unnamed;

/**
 * Says whether a vehicle feature the Wi-Fi settings depend on is enabled; the hotspot editor asks
 * it whether direct Wi-Fi names (DIRECT-xx-...) are allowed.
 */
public interface ServiceDependency {
    boolean isEnabled();
}
