/*
 * Immutable holder exposing one Config through a public final field.
 */
package unnamed;

public final class ConfigHolder
{

    public final Config config;

    public ConfigHolder(Config config1)
    {
        config = config1;
    }
}
