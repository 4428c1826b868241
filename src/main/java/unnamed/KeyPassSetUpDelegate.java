package unnamed;

/**
 * The key pass setup screen behind a key pass info block; told when the welcome lights switch
 * changes.
 */
public interface KeyPassSetUpDelegate {
    void onWelcomeSwitchChanged(boolean isOn);
}
