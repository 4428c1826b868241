/*
 * Stateless Dagger factory shared as one static instance; each get returns a new
 * CountryLocaleResolver, whose only method is static.
 */
package unnamed;

import dagger.internal.Factory;

public final class CountryLocaleResolverFactory implements Factory<CountryLocaleResolver> {

    private final static CountryLocaleResolverFactory INSTANCE = new CountryLocaleResolverFactory();

    public static CountryLocaleResolverFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final CountryLocaleResolver get() {
        return new CountryLocaleResolver();
    }

}
