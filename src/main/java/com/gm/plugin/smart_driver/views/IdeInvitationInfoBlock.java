package com.gm.plugin.smart_driver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import unnamed.DescriptionPresenter;
import unnamed.IdeInvitationButtonListener;
import unnamed.R;

/**
 * Invites the driver to enroll in Smart Driver insurance discounts: a description and an enroll
 * button. descriptionPresenter must be set, with its view pointing here, before the button is
 * tapped.
 */
public class IdeInvitationInfoBlock extends InfoBlock implements DescriptionPresenter.DescriptionView {
    public DescriptionPresenter descriptionPresenter;
    private final TextView description;

    public IdeInvitationInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        description = new TextView(context);
        addView(description);
        VerticalInfoBlockButtons buttons = new VerticalInfoBlockButtons(context, null);
        addView(buttons);
        buttons.addActionButtons(new IdeInvitationButtonListener(this), R.string.smart_driver_feature_card_benefits_enroll);
    }

    @Override
    public void setDescription(String text) {
        description.setText(text);
    }
}
