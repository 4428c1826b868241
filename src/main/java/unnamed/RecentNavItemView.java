/*
 * One row of the recents list: it inflates an icon, two text lines, a divider and a send arrow
 * into this LinearLayout. The text holder and the arrow can take separate click listeners.
 * RecentItemBuilder sets the texts and visibility through the package-visible fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RecentNavItemView extends LinearLayout {
    ImageView icon;
    final TextView line1;
    final TextView line2;
    final View divider;
    final View sendArrow;
    private View textHolder;


    public RecentNavItemView(final Context context) {
        super(context, null, 0);
        // With this as the root, the inflated views are attached directly as this layout's
        // children.
        LayoutInflater.from(context).inflate(R.layout.recent_nav_item, this);
        icon = (ImageView) findViewById(R.id.icon);
        textHolder = findViewById(R.id.textHolderLayout);
        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        divider = findViewById(R.id.divider);
        sendArrow = findViewById(R.id.submit_arrow);
    }

    public final void setSendButtonClickListener(OnClickListener clickListener) {
        sendArrow.setOnClickListener(clickListener);
    }

    public final void setTextHolderClickListener(OnClickListener clickListener) {
        textHolder.setOnClickListener(clickListener);
    }

}
