/*
 * Holds the views of one timeline row: the time and title texts, an icon and the top and bottom
 * connecting lines. It looks them all up once from the row view, so binding code can set them
 * directly.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

/**
 * Recycler View Holder that represents an Action Event in a timeline.
 */

public final class ActionEventViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so one value is shared by every holder; it stays null until setLastEventIconId is
     * first called.
     */
    public static Integer lastEventIconId;
    public final View topLine;
    public final View bottomLine;
    public final Context context;
    public final FontTextView timeText;
    public final FontTextView titleText;
    public final ImageView iconView;

    public ActionEventViewHolder(View view) {
        super(view);
        timeText = (FontTextView) view.findViewById(R.id.action_event_time);
        titleText = (FontTextView) view.findViewById(R.id.action_event_title);
        iconView = (ImageView) view.findViewById(R.id.action_event_icon);
        topLine = view.findViewById(R.id.top_line);
        bottomLine = view.findViewById(R.id.bottom_line);
        context = view.getContext();
    }

    public static void setLastEventIconId(int iconId) {
        lastEventIconId = iconId;
    }
}
