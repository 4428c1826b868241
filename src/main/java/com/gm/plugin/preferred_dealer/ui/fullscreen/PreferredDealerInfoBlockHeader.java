/*
 * Builds a vertical column of seven text lines and adds it to the header, then offers setters for
 * the titles and the dealer name, while the address, city and phone lines are public fields that
 * callers fill directly or through setTextWithDescription. The column gets zero width with weight
 * 1, so it takes the width left over in the header.
 */
package com.gm.plugin.preferred_dealer.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.InfoBlockHeader;

/**
 * Icon header of the preferred dealer block: the dealer's name, address and phone number, each
 * under its own title.
 */
public class PreferredDealerInfoBlockHeader extends InfoBlockHeader {
    /**
     * The order of the addLine calls in the constructor fixes the on-screen order: name title,
     * name, address title, address, city, phone title, phone.
     */
    private final TextView nameTitle;
    private final TextView nameLine;
    private final TextView addressTitle;
    /**
     * The address, city and phone lines have no setters here, so they are public for callers to
     * write.
     */
    public final TextView addressLine;
    public final TextView cityLine;
    private final TextView phoneTitle;
    public final TextView phoneLine;

    public PreferredDealerInfoBlockHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        nameTitle = addLine(lines, context);
        nameLine = addLine(lines, context);
        addressTitle = addLine(lines, context);
        addressLine = addLine(lines, context);
        cityLine = addLine(lines, context);
        phoneTitle = addLine(lines, context);
        phoneLine = addLine(lines, context);
        // Zero width with weight 1 makes the column fill whatever width remains rather than sizing
        // to its longest line.
        addView(lines, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Appends the new line at the bottom of the column, so the order of calls is the order on
     * screen.
     */
    private static TextView addLine(LinearLayout lines, Context context) {
        TextView line = new TextView(context);
        lines.addView(line);
        return line;
    }

    /**
     * Shows text and has accessibility read description instead, such as a phone number spelled
     * out digit by digit.
     */
    public static void setTextWithDescription(TextView view, String text, String description) {
        // The screen shows the text, but accessibility services read the description in its place.
        view.setText(text);
        view.setContentDescription(description);
    }

    public void setDealerName(String name) {
        nameLine.setText(name);
    }

    public void setDealerNameTitle(String title) {
        nameTitle.setText(title);
    }

    public void setDealerAddressTitle(String title) {
        addressTitle.setText(title);
    }

    public void setDealerPhoneTitle(String title) {
        phoneTitle.setText(title);
    }
}
