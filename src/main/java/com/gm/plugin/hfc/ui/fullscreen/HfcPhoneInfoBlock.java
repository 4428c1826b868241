/*
 * An info block that shows a phone number in its header, with a spoken form of the digits from
 * AddressFormatter.formatDigitsForSpeech as the header's content description. On attach, the
 * presenter's number from minutesRepo goes through presenter.view.showContact, which the
 * constructor points back at this block. The header lookup happens in the constructor, so it is
 * ready before any showContact call.
 */
package com.gm.plugin.hfc.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import unnamed.AddressFormatter;
import unnamed.ContactPresenter;
import unnamed.HfcDashboardPlugin;
import unnamed.R;

public class HfcPhoneInfoBlock extends InfoBlock implements ContactPresenter.ContactView {
    public ContactPresenter presenter;
    InfoBlockTwoLineHeader header;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.presenter != null) {
            ContactPresenter contactPresenter = this.presenter;
            String phoneNumber = contactPresenter.minutesRepo.getPhoneNumber();
            // Because the constructor set presenter.view to this block, this call ends up in
            // showContact below.
            contactPresenter.view.showContact(phoneNumber, AddressFormatter.formatDigitsForSpeech(phoneNumber));
        }
    }

    @Override
    public final void showContact(String str, String str2) {
        this.header.setHeaderBottomText(str);
        this.header.setHeaderBottomTextContentDescription(str2);
    }

    public HfcPhoneInfoBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.hfc_phone_info_block, this);
        this.header = (InfoBlockTwoLineHeader) findViewById(R.id.hfc_phone_block_header);
        setOrientation(1);
        HfcDashboardPlugin.getInjector().injectPhoneBlock(this);
        // This back-reference only works after injectPhoneBlock has assigned presenter.
        this.presenter.view = this;
    }
}
