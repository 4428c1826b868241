package unnamed;

/**
 * What the app info settings screen is given by its component: its settings controller.
 */
public class SettingsFeatures {
    public SettingsController presenter;
}
