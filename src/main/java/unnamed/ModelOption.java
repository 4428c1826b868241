package unnamed;

/**
 * One alert a status card may show, with whether it applies now.
 */
public interface ModelOption {
    boolean isEligible();

    AlertList.AlertItem getAlertItem();
}
