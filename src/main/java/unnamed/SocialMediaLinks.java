/*
 * Collects the configured web and app links for four social platforms and tells a listener which
 * platforms have a web link. The constructor fetches the vehicle-make country config once.
 * dispatchAvailableLinks fills linkMap from that config and then walks every Platform value.
 * listener must be assigned before dispatch whenever any web link is present.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.ui.socialmedia.SocialMediaLayout;

import java.util.HashMap;

public final class SocialMediaLinks
{
    private CountryConfigUtil.Config config;
    public SocialMediaListener listener;
    /**
     * Kept across calls: each dispatch overwrites the same four keys rather than clearing the map.
     */
    HashMap<SocialMediaLayout.Platform, SocialMediaLinks.SocialLink> linkMap = new HashMap<SocialMediaLayout.Platform, SocialLink>();

    public SocialMediaLinks(CountryConfigUtil countryConfigUtil)
    {
        config = countryConfigUtil.getConfigForVehicleMake();
    }

    public final void dispatchAvailableLinks()
    {
        // With no config, the map stays as earlier calls left it. On a first call it is empty, so
        // nothing is dispatched.
        if (config != null)
        {
            linkMap.put(SocialMediaLayout.Platform.FACEBOOK, new SocialLink(config.facebook_http_url, config.facebook_android_app_url));
            linkMap.put(SocialMediaLayout.Platform.TWITTER, new SocialLink(config.twitter_http_url, config.twitter_app_url));
            linkMap.put(SocialMediaLayout.Platform.INSTAGRAM, new SocialLink(config.instagram_http_url, config.instagram_app_url));
            linkMap.put(SocialMediaLayout.Platform.YOUTUBE, new SocialLink(config.youtube_http_url, config.youtube_app_url));
        }
        if (!linkMap.isEmpty())
        {
            SocialMediaLayout.Platform platforms[] = SocialMediaLayout.Platform.values();
            int j = platforms.length;
            // Walks enum order, so callbacks follow the Platform declaration order. Platforms
            // outside the four configured ones have no link and are skipped.
            for (int i = 0; i < j; i++)
            {
                SocialMediaLayout.Platform platform = platforms[i];
                SocialLink socialLink = linkMap.get(platform);
                boolean hasHttpUrl = false;
                if (socialLink != null)
                {
                    // XOR with true negates the check, so only a non-empty web URL counts; the app
                    // URL plays no part here.
                    hasHttpUrl = StringUtils.isEmpty(socialLink.httpUrl) ^ true;
                }
                if (hasHttpUrl)
                {
                    listener.onPlatformSelected(platform);
                }
            }

        }
    }

    public static interface SocialMediaListener
    {
        public abstract boolean isAvailable(SocialMediaLayout.Platform platform);

        public abstract void onPlatformSelected(SocialMediaLayout.Platform platform);

        public abstract void onPlatformUrl(SocialMediaLayout.Platform platform, String s);

        public abstract void onUrl(String s);
    }

    public final class SocialLink
    {

        String appUrl;
        String httpUrl;

        public SocialLink(String httpUrl, String appUrl)
        {
            this.httpUrl = httpUrl;
            this.appUrl = appUrl;
        }
    }

}
