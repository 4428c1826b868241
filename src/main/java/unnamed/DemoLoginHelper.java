/*
 * Decides whether a session runs in demo mode and maps credentials or demo tokens to one of the
 * DemoLogin constants. Each lookup scans DemoLogin.values() in declaration order, returns the
 * first match and otherwise falls back to DemoLogin.US, so the lookups never return null.
 */
package unnamed;

import com.gm.onstar.sdk.demo.DemoConstants.DemoLogin;

public final class DemoLoginHelper {

    /**
     * Demo mode applies when the service URL equals demoUrl, ignoring case, or when the token
     * belongs to a DemoLogin. The token scan runs only if the URL test fails.
     */
    public static boolean isDemoMode(ClientConfig clientConfig, String demoToken) {
        return "demoUrl".equalsIgnoreCase(clientConfig.getServiceUrl()) || isValidDemoToken(demoToken);
    }

    private static boolean isValidDemoToken(String demoToken) {
        for (DemoLogin login : DemoLogin.values()) {
            if (login.getDemoToken().equals(demoToken)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The username match ignores case, but the password must match exactly. A null argument
     * matches nothing and yields US.
     */
    public static DemoLogin getLogin(String username, String password) {
        for (DemoLogin login : DemoLogin.values()) {
            if (login.getUsername().equalsIgnoreCase(username) &&
                login.getPassword().equals(password)) {
                return login;
            }
        }
        return DemoLogin.US;
    }

    public static DemoLogin getLogin(AuthCredentials credentials) {
        for (DemoLogin login : DemoLogin.values()) {
            if (login.getIdToken().equals(credentials)) {
                return login;
            }
        }
        return DemoLogin.US;
    }

    public static DemoLogin getLogin(String demoToken) {
        for (DemoLogin login : DemoLogin.values()) {
            if (login.getDemoToken().equals(demoToken)){
                return login;
            }
        }
        return DemoLogin.US;
    }

    /**
     * Resolves through getLogin(String), so an unknown or null token gives the country code of US.
     */
    public static String getCountryCode(String demoToken) {
        return getLogin(demoToken).getCountryCode();
    }
}
