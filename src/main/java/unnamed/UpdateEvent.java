/*
 * Carries two public flags, forceRefresh and addFragment; both are false unless the poster sets
 * them.
 */
package unnamed;

public class UpdateEvent {
    public boolean forceRefresh;
    public boolean addFragment;
}
