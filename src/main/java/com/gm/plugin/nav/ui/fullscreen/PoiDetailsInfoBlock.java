package com.gm.plugin.nav.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.onstar.telenav.pojo.Address;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.Place;

import unnamed.IntentHelper;
import unnamed.NavButtonsPresenter;

/**
 * Details of a point of interest: its name, first address and first phone number, a line saying
 * how a charging station may be used, and the buttons that send it as a destination.
 */
public class PoiDetailsInfoBlock extends InfoBlock {
    public final InfoBlockTwoLineHeader headerView;
    public final SendNavButtons sendNavButtons;
    private final TextView addressText;
    private final TextView phoneText;
    private final TextView usageText;

    public PoiDetailsInfoBlock(Context context) {
        this(context, null);
    }

    public PoiDetailsInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.headerView = new InfoBlockTwoLineHeader(context, null);
        this.addressText = new TextView(context);
        this.phoneText = new TextView(context);
        this.usageText = new TextView(context);
        this.usageText.setVisibility(View.GONE);
        this.sendNavButtons = new SendNavButtons(context);
        addView(this.headerView);
        addView(this.addressText);
        addView(this.phoneText);
        addView(this.usageText);
        addView(this.sendNavButtons);
    }

    /**
     * A part the POI lacks is shown empty. Tapping the phone number offers to dial it; the send
     * buttons offer what the selected vehicle takes.
     */
    public void setPoi(POI poi) {
        Place place = poi.place;
        this.headerView.setHeaderTopText(place != null ? place.name : null);
        Address address = poi.address;
        if (address == null && place != null && place.address != null && !place.address.isEmpty()) {
            address = place.address.get(0);
        }
        this.addressText.setText(address != null ? address.formatted_address : null);
        String phone = null;
        if (place != null && place.phone != null && !place.phone.isEmpty()) {
            phone = place.phone.get(0).value;
        }
        this.phoneText.setText(phone);
        final String number = phone;
        this.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentHelper(getContext()).startPhoneCall(number);
            }
        });
        NavButtonsPresenter buttons = this.sendNavButtons.presenter;
        if (buttons != null) {
            buttons.view = this.sendNavButtons;
            buttons.bind(poi, phone, false, null);
        }
    }

    public void setChargingStationUsageText(int usageTextRes) {
        this.usageText.setText(usageTextRes);
        this.usageText.setVisibility(View.VISIBLE);
    }
}
