/*
 * Builds the ServiceContext that the owner-center SDK reads its URLs from, out of the app's
 * service base URL and the SDK config type. A single base URL backs every getter. The endpoint,
 * base URL, dealer and scheduling getters return it unchanged, and the form, sign-on, model
 * variant and brand label getters append fixed paths to it.
 */
package unnamed;

import android.content.Context;

import com.gm.gmoc.configuration.OCSdkConfigType;

/**
 * Builds the owner-center SDK config of an environment. Its services, forms, sign-on pages and
 * brand My Rewards sites (the labels) are all under ServiceBaseUrl, the base URL of the app's web
 * services; the clients add their paths.
 */
public final class OcSdkConfigFactory {
    private OcSdkConfigFactory() {
    }

    public static ServiceContext create(final OCSdkConfigType type, Context context) {
        // The base URL is read once, when create runs, and captured by the anonymous class, so a
        // context already handed out keeps that value even if ServiceBaseUrl would later return
        // another.
        final String baseUrl = ServiceBaseUrl.get(context);
        return new ServiceContext() {
            @Override
            public String getAuthorization() {
                return "";
            }

            @Override
            public String getEndpoint() {
                return baseUrl;
            }

            @Override
            public String getBaseUrl() {
                return baseUrl;
            }

            @Override
            public String getDealerEndpoint() {
                return baseUrl;
            }

            @Override
            public String getSchedulingBaseUrl() {
                return baseUrl;
            }

            @Override
            public String getOpelFormUrl() {
                // No slash is inserted before the path, so the base URL must end with one: with a
                // base of B/, this gives B/forms/, but with a base of B it gives Bforms/.
                return baseUrl + "forms/";
            }

            @Override
            public String getSsoUrl() {
                return baseUrl + "sso/";
            }

            @Override
            public String getClientApplicationId() {
                // The id is the enum constant's declared name, for example a constant X yields
                // "X", regardless of any toString override.
                return type.name();
            }

            @Override
            public String getDefaultModelVariantUrl() {
                return baseUrl + "modelvariants/";
            }

            @Override
            public String getEuModelVariantUrl() {
                // The EU variant path nests under the default variant path, giving
                // B/modelvariants/eu/ for a base of B/.
                return baseUrl + "modelvariants/eu/";
            }

            @Override
            public String getDefaultLabel() {
                // The brand label URLs have no trailing slash, unlike the service paths above;
                // each is myrewards/ followed by the brand in lower case.
                return baseUrl + "myrewards/default";
            }

            @Override
            public String getChevroletLabel() {
                return baseUrl + "myrewards/chevrolet";
            }

            @Override
            public String getBuickLabel() {
                return baseUrl + "myrewards/buick";
            }

            @Override
            public String getCadillacLabel() {
                return baseUrl + "myrewards/cadillac";
            }

            @Override
            public String getGmcLabel() {
                return baseUrl + "myrewards/gmc";
            }
        };
    }
}
