/*
 * Exposes fourteen read-only string getters and no setters: service endpoints, base URLs, form and
 * sign-on URLs, the client application id, model variant URLs, and a default label plus one label
 * for each of four brands.
 */
package unnamed;

/**
 * Service endpoints, URLs and labels of the OnStar/owner-center SDK environment.
 */
public interface Config {

    String getEndpoint();

    String getBaseUrl();

    String getDealerEndpoint();

    String getSchedulingBaseUrl();

    String getOpelFormUrl();

    String getSsoUrl();

    String getClientApplicationId();

    String getDefaultModelVariantUrl();

    String getEuModelVariantUrl();

    String getDefaultLabel();

    String getChevroletLabel();

    String getBuickLabel();

    String getCadillacLabel();

    String getGmcLabel();
}
