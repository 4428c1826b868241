/*
 * Dashboard card whose subtitle comes from SubtitlePresenter. The constructor injects the
 * presenter, points it back at this card, and shows the upgrade-now subtitle when the model is
 * capable but not entitled.
 */
package com.gm.plugin.family_link.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.FamilyLinkCardProvider;
import unnamed.SubtitlePresenter;
import unnamed.R;

public class FamilyLinkDashboardCard extends DashboardCardView implements SubtitlePresenter.SubtitleView {

  public SubtitlePresenter presenter;

  public FamilyLinkDashboardCard(Context context, AttributeSet attributeSet) {
    // Delegates with a default style attribute of 0.
    this(context, attributeSet, 0);
  }

  public FamilyLinkDashboardCard(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    FamilyLinkCardProvider.getInstance().inject(this);
    presenter.subtitleView = this;
    if (presenter.model.isCapableButNotEntitled()) {
      presenter.subtitleView.setDashboardSubTitle(R.string.global_label_upgrade_now);
    }

  }

  @Override
  public void setDashboardSubTitle(int i) {
    // The presenter's resource id becomes the card's title detail text.
    setTitleDetail(i);
  }

}
