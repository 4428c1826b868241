/*
 * Starts with an empty vertical list. Once the view exists, it builds SocialMediaLinks from the
 * country configuration, makes itself the listener and asks for the available links. Each
 * onPlatformSelected call adds one button, and a tap on it goes through onPlatformUrl with the
 * platform's web URL as the fallback. onUrl opens a URL without checking whether any app can
 * handle it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gm.gemini.ui.socialmedia.SocialMediaLayout;

import java.util.Locale;

/**
 * Lists the social media platforms configured for the vehicle's make, one button each. A button
 * opens the platform's app link when an app can handle it, otherwise its web page.
 */
public class SocialMediaFragment extends Fragment implements SocialMediaLinks.SocialMediaListener {
    private SocialMediaLinks links;
    private LinearLayout platformList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.platformList = new LinearLayout(inflater.getContext());
        this.platformList.setOrientation(LinearLayout.VERTICAL);
        return this.platformList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here and not in onCreateView, so platformList already exists when
        // dispatchAvailableLinks calls back.
        this.links = new SocialMediaLinks(BaseCardPlugin.getPluginComponent().getCountryConfigUtil());
        this.links.listener = this;
        this.links.dispatchAvailableLinks();
    }

    @Override
    public boolean isAvailable(SocialMediaLayout.Platform platform) {
        SocialMediaLinks.SocialLink link = this.links.linkMap.get(platform);
        // A platform counts as available only if it has a non-empty web URL; an app URL is
        // optional.
        return link != null && !StringUtils.isEmpty(link.httpUrl);
    }

    @Override
    public void onPlatformSelected(final SocialMediaLayout.Platform platform) {
        Button button = new Button(this.platformList.getContext());
        String name = platform.name();
        // Title-cases the constant name using Locale.US, so the result does not depend on the
        // device locale; for example, ABC_DEF becomes "Abc_def".
        button.setText(name.charAt(0) + name.substring(1).toLowerCase(Locale.US));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is looked up when the button is tapped, not when the button is built.
                onPlatformUrl(platform, SocialMediaFragment.this.links.linkMap.get(platform).httpUrl);
            }
        });
        this.platformList.addView(button);
    }

    @Override
    public void onPlatformUrl(SocialMediaLayout.Platform platform, String url) {
        SocialMediaLinks.SocialLink link = this.links.linkMap.get(platform);
        if (link != null && !StringUtils.isEmpty(link.appUrl)) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.appUrl));
            // A null result means no installed app handles the app link, so the code falls through
            // to the web URL.
            if (appIntent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(appIntent);
                return;
            }
        }
        onUrl(url);
    }

    @Override
    public void onUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
