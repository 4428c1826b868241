/*
 * Holds the navigator; config, tracker and presenter are public and left null by the constructor.
 */
package unnamed;

public final class OwnerManualDependencies {
    public ManualConfig config;
    public AccountManager tracker;
    public SectionPresenter presenter;

    final Navigator bus;

    public OwnerManualDependencies(Navigator bus) {
        this.bus = bus;
    }
}
