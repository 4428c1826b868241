/*
 * Builds a new LocaleResolver3 from a LocaleResolver and an AccountManager on every call.
 */
package unnamed;

public final class LocationServiceModule  {
    public static LocaleResolver3 provideLocationHelper(LocaleResolver localeResolver,
                                                        AccountManager country) {
        return new LocaleResolver3(localeResolver, country);
    }
}
