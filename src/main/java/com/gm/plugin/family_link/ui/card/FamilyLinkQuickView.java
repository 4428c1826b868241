/*
 * Relative layout that inflates family_link_quick_view into itself at construction and adds no
 * behavior of its own.
 */
package com.gm.plugin.family_link.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import unnamed.R;


public class FamilyLinkQuickView extends RelativeLayout {

  public FamilyLinkQuickView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    LayoutInflater.from(context).inflate(R.layout.family_link_quick_view, this);
  }
}
