package unnamed;

import android.os.Bundle;
import android.webkit.CookieManager;

import java.io.UnsupportedEncodingException;
import okhttp3.HttpUrl;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <code>WebFragment</code> extension class to provide support for SSO login.
 */
public class SsoLoginFragment extends WebFragment {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    /**
     * Builds an SSO login URL from the original login and destination URLs. It then creates a Bundle with the
     * resulting URL and the given resource.
     *
     * @param baseLoginUrl          The login URL.
     * @param currentDestinationUrl A URL to use for the content, initially.
     * @param r12Resource           Passed on to the created arguments.
     * @param c                     The Config interface.
     * @return The created Bundle.
     */
    public static Bundle buildLoginBundle(final String baseLoginUrl, final String currentDestinationUrl, final String r12Resource, final Config c) {
        // The base login URL is returned unchanged when the destination equals it, or when the SSO
        // URL or the destination cannot be parsed. currentDestinationUrl must be non-null.
        String loginUrl = baseLoginUrl;

        // Add SSO login parameters if we're launching with something other than the base URL
        if (!currentDestinationUrl.equals(baseLoginUrl)) {
            HttpUrl ssoBaseUrl = HttpUrl.parse(c.getSsoUrl());
            HttpUrl tmpLoginUrl = HttpUrl.parse(baseLoginUrl);
            HttpUrl destinationUrl = HttpUrl.parse(currentDestinationUrl);
            // tmpLoginUrl is not checked, so baseLoginUrl must parse.
            if (ssoBaseUrl != null && destinationUrl != null) {
                final HttpUrl.Builder destinationUrlBuilder = destinationUrl.newBuilder();

                // collect the query parameter names of the login URL
                Set<String> loginParameterNames;
                // The list alternates name and value, so a step of 2 reads only names. For
                // example, "a=1&b=2" gives [a,1,b,2] and the names {a,b}.
                if (tmpLoginUrl.encodedQuery() == null) {
                    loginParameterNames = Collections.emptySet();
                } else {
                    Set<String> names = new LinkedHashSet<>();
                    int size = tmpLoginUrl.querySize() * 2;
                    for (int i = 0; i < size; i += 2) {
                        names.add(tmpLoginUrl.queryParameterName(i / 2));
                    }
                    loginParameterNames = Collections.unmodifiableSet(names);
                }

                // remove those parameters from the destination URL
                for (String name : loginParameterNames) {
                    if (name == null) {
                        throw new NullPointerException("name == null");
                    }
                    if (destinationUrl.encodedQuery() != null) {
                        // The name is canonicalized the same way the builder stores encoded names,
                        // so the removal matches stored entries.
                        destinationUrlBuilder.removeAllQueryParameters(
                                name);
                    }
                }

                final HttpUrl.Builder ssoUrlBuilder = ssoBaseUrl.newBuilder();

                final HttpUrl.Builder loginUrlBuilder = tmpLoginUrl.newBuilder();
                // The list is created by addQueryParameter when the login URL had no query at all.
                // Appends the pair enforceSSO=true as name then value, keeping the alternating
                // layout.
                loginUrlBuilder.addQueryParameter(
                        "enforceSSO", "true");

                String returnUrl = loginUrlBuilder.build().toString();

                // The destination gets the return URL and the ctToken of the original destination, if any.
                String ctToken = destinationUrl.queryParameter("ctToken");

                // Nested return URLs: the login URL is the destination's returnUrl, and that
                // destination is the SSO URL's returnUrl. encodeUrl runs before addQueryParameter
                // applies its own encoding, so inner values end up encoded more than once.
                destinationUrlBuilder.addQueryParameter("returnUrl", encodeUrl(returnUrl));
                if (ctToken != null) {
                    destinationUrlBuilder.addQueryParameter("ctToken", encodeUrl(ctToken));
                }
                loginUrl = ssoUrlBuilder.addQueryParameter("returnUrl",
                        encodeUrl(destinationUrlBuilder
                                .build().toString())).build().toString();
            }
            // Both branches build arguments from loginUrl.
            return createArguments(loginUrl, r12Resource);
        }

        return createArguments(loginUrl, r12Resource);
    }

    /**
     * URL-encodes the given value as UTF-8, leaving slashes unencoded.
     *
     * @return the encoded value, or an empty string if encoding fails
     */
    private static String encodeUrl(String value) {
        try {
            // Spaces become "+" and slashes stay literal. For example, "a/b c" becomes "a/b+c".
            return URLEncoder.encode(value, "UTF-8").replaceAll("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Clears the session when the back button is used.
     *
     * @return Always false, so the back press is not consumed by this fragment.
     */
    @Override
    public boolean onBackPressed() {
        // Returns false so the back press continues to the next handler after the session is
        // cleared.
        clearSession();
        return false;
    }

    /**
     * Clears the session when the flow is closed by the close button.
     */
    @Override
    protected final void onFlowClosed() {
        super.onFlowClosed();
        clearSession();
    }

    /**
     * Clears everything out of the active session.
     */
    private void clearSession() {
        // No completion callback is requested.
        CookieManager.getInstance().removeAllCookies(null);
        Bundle args = getArguments();
        if (args != null) {
            // Clearing the arguments drops the stored login URL and resource.
            args.clear();
        }
    }

}
