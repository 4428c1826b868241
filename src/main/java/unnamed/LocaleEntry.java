package unnamed;

/**
 * One value of the locale config map. resolveLocale returns its field a.
 */
public final class LocaleEntry {
    // Filled by JSON deserialization, which matches this field by its name
    public String a;

}
