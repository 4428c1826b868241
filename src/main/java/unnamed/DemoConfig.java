/*
 * Pairs a demo state name with the login sources that state allows; DemoMode.supports scans
 * allowedSources.
 */
package unnamed;

public final class DemoConfig
{

    LoginSource allowedSources[];
    final String name;

    public DemoConfig(String s, LoginSource... aloginsource)
    {
        name = s;
        allowedSources = aloginsource;
    }
}
