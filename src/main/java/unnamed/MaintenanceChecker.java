package unnamed;

/**
 * Says whether the vehicle's maintenance schedule can be shown on the appointments screen.
 */
public interface MaintenanceChecker {
    boolean isEligible();
}
