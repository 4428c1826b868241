package unnamed;

/**
 * Account and device locales, as handed out by the app-level dependency graph.
 */
public class LocaleProvider extends LocaleResolver3 {

    public LocaleProvider(LocaleResolver localeResolver, AccountManager accountManager) {
        super(localeResolver, accountManager);
    }
}
