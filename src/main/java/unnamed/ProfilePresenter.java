package unnamed;

/**
 * Presenter of the Bluetooth profile screen of the key pass.
 */
public class ProfilePresenter {
    final AccountManager dataSource;
    final StringResolver resources;
    final ProfileHelper profileHelper;

    public ProfilePresenter(AccountManager dataSource, StringResolver resources, ProfileHelper profileHelper) {
        this.dataSource = dataSource;
        this.resources = resources;
        this.profileHelper = profileHelper;
    }
}
