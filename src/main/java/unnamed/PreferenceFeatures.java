package unnamed;

/**
 * What the app info preference screens are given by their component: the preference sync, the
 * router and the time formatter.
 */
public class PreferenceFeatures {
    public PreferenceSync preferenceSync;
    public Navigator router;
    public TimeFormatter formatter;
}
