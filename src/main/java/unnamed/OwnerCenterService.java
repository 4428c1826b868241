package unnamed;

/**
 * Reloads the account's owner center data.
 */
public interface OwnerCenterService {
    void refresh();
}
