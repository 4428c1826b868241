/*
 * Inflates the offer card layout into a dashboard card, looks up its four child views, then
 * injects the presenter and hands it this view. The presenter then drives the card only through
 * the text setters, the icon setter and the two badge calls. The lookups run before injection, so
 * the fields are already set by the time the presenter can reach the view.
 */
package com.gm.gemini.core_plugins.ays_alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.AysCardPlugin;
import unnamed.AysCardViewPresenter;
import unnamed.ImageLoader;
import unnamed.R;

/**
 * Dashboard card showing one offer: merchant name and icon, offer text and a featured badge.
 * Injection needs AysCardPlugin to have built its component first.
 */
public class AysCardView extends DashboardCardView implements AysCardViewPresenter.View {
    public AysCardViewPresenter aysCardViewPresenter;
    private final TextView merchantName;
    private final ImageView merchantIcon;
    private final TextView offerText;
    private final View featuredBadge;

    public AysCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AysCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this card as root attaches the layout's children directly to it; each id
        // looked up below must exist in that layout, or its field is null and the matching setter
        // throws.
        LayoutInflater.from(context).inflate(R.layout.ays_card_view, this);
        merchantName = (TextView) findViewById(R.id.merchantName);
        merchantIcon = (ImageView) findViewById(R.id.merchantIcon);
        offerText = (TextView) findViewById(R.id.offerText);
        featuredBadge = findViewById(R.id.featuredBadge);
        AysCardPlugin.getComponent().injectAysCardView(this);
        // This must follow injection: before it the presenter field is still null.
        aysCardViewPresenter.view = this;
    }

    public AysCardViewPresenter getAysCardViewPresenter() {
        return aysCardViewPresenter;
    }

    @Override
    public void hideFeaturedBadge() {
        // GONE rather than INVISIBLE also frees the space the badge takes in the layout.
        featuredBadge.setVisibility(GONE);
    }

    @Override
    public void showFeaturedBadge() {
        featuredBadge.setVisibility(VISIBLE);
    }

    /**
     * merchantIcon is the URL of the icon image.
     */
    @Override
    public void setMerchantIcon(String merchantIcon) {
        ImageLoader.with(getContext()).load(merchantIcon).into(this.merchantIcon, null);
    }

    @Override
    public void setMerchantName(String merchantName) {
        this.merchantName.setText(merchantName);
    }

    @Override
    public void setOfferText(String offerText) {
        this.offerText.setText(offerText);
    }
}
