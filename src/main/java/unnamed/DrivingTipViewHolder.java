/*
 * Binds one DrivingTip to an inflated tip row and relays taps on its expand button. create builds
 * the holder, then fills the icon, title and description, joins the tip's detail messages, shows
 * or hides the premium disclaimer, applies the expanded state and tints the icon. The holder never
 * changes the tip's expanded flag itself: onClick only hands the tip to the listener, and
 * updateExpandState must run again to show any change.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class DrivingTipViewHolder implements View.OnClickListener {
    public final View itemView;
    private final View detailsView;
    public final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView detailContentView;
    private final LinearLayout disclaimerLayout;
    private final TextView disclaimerText;
    public final TextView expandButton;
    private final View dividerView;

    private final ValueCallback listener;
    private final ThemeResolver colors;
    private final StringResolver resolver;
    private final StringSource strings;
    private DrivingTip tip;

    /**
     * Creates a DrivingTipViewHolder for the given view, binding it to the given listener.
     */
    public static DrivingTipViewHolder create(View itemView, ValueCallback listener,
                                           StringResolver resolver, DrivingTip tip, StringSource strings) {
        DrivingTipViewHolder holder = new DrivingTipViewHolder(itemView, listener, resolver, strings);
        // tip is assigned before updateExpandState runs below, because that method reads
        // tip.expanded and would fail on a null tip.
        holder.tip = tip;
        holder.iconView.setImageResource(tip.iconRes);
        holder.titleView.setText(tip.titleRes);
        holder.contentView.setText(tip.descriptionRes);

        // set detail content
        TextView detailView = holder.detailContentView;
        // Detail messages are looked up by the tip's title resource; a title with no entry gives
        // null here, and size() would throw.
        List<Integer> messageIds = TipResources.tipTitlesByCategory.get(tip.titleRes);
        StringBuilder detailText = new StringBuilder();
        int numDetails = messageIds.size();
        for (int i = 0; i < numDetails; i++) {
            detailText.append(holder.resolver.getString(messageIds.get(i)));
            // Messages are separated by a blank line, with none after the last: three messages
            // give "A\n\nB\n\nC".
            if (i != numDetails - 1) {
                detailText.append("\n\n");
            }
        }
        detailView.setText(detailText);

        // Premium tips show a disclaimer line about having no score effect; other tips hide the
        // whole disclaimer layout with GONE, so it takes no space.
        if (holder.tip.premium) {
            String score = holder.strings.getString(R.string.smart_driver_driving_activity_tips_no_score_effect);
            holder.disclaimerText.setText(score);
            holder.disclaimerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.disclaimerLayout.setVisibility(View.GONE);
        }

        holder.updateExpandState();
        holder.iconView.setColorFilter(holder.colors.resolveColor(R.attr.brandAccent, true));

        // Only the tip that equals the last DrivingTip constant loses its bottom divider; every
        // other tip leaves the divider as the layout set it.
        if (tip.equals(DrivingTip.values()[DrivingTip.values().length - 1])) {
            holder.dividerView.setVisibility(View.GONE);
        }

        return holder;
    }

    /**
     * Constructor: Initialize the view attributes of this view holder. See
     * {@link #create(View, ValueCallback, StringResolver, DrivingTip, StringSource)} for
     * binding data and actions to these views.
     */
    private DrivingTipViewHolder(View itemView, ValueCallback listener,
                                   StringResolver resolver, StringSource strings) {
        this.itemView = itemView;
        this.listener = listener;
        this.resolver = resolver;
        this.strings = strings;
        // Theme colors are resolved from the row's own context, so the icon tint follows that
        // context's theme.
        colors = new ThemeResolver(itemView.getContext());

        // Initialize views
        detailsView = itemView.findViewById(R.id.tip_details);
        iconView = (ImageView) itemView.findViewById(R.id.tip_icon);
        titleView = (TextView) itemView.findViewById(R.id.tip_title);
        contentView = (TextView) itemView.findViewById(R.id.tip_content);
        detailContentView = (TextView) itemView.findViewById(R.id.tip_detail_content);
        disclaimerLayout = (LinearLayout) itemView.findViewById(R.id.tip_detail_disclaimer);
        disclaimerText = (TextView) itemView.findViewById(R.id.tip_detail_disclaimer_text);
        expandButton = (TextView) itemView.findViewById(R.id.expand_for_details_button);
        dividerView = itemView.findViewById(R.id.bottom_divider);

        // Only the expand button, not the whole row, reacts to taps.
        expandButton.setOnClickListener(this);
    }

    /**
     * Update the expanded state of the view depending on what is set in the
     * associated {@link DrivingTip}.
     */
    public final void updateExpandState() {
        if (tip.expanded) {
            detailsView.setVisibility(View.VISIBLE);
            expandButton.setText(R.string.global_button_close);
        } else {
            detailsView.setVisibility(View.GONE);
            expandButton.setText(R.string.smart_driver_driving_activity_tips_all_tips_expand_label);
        }
    }

    /**
     * Pass the tip to the listener when clicked.
     */
    @Override
    public final void onClick(View view) {
        listener.accept(tip);
    }
}
