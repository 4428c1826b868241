/*
 * Holds one service dependency in a public final field.
 */
package unnamed;

public final class ProviderHolder {

    public final ServiceDependency provider;

    public ProviderHolder(ServiceDependency provider) {
        this.provider = provider;
    }

}
