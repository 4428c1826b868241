package unnamed;

/**
 * Checks on the vehicle's maintenance that the appointments screen holds on to.
 */
public final class MaintenanceChecker {
}
