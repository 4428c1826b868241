/*
 * Holds the views of one video list row. They are looked up once when the holder is created, so
 * VideoListAdapter can fill them on every bind without searching the layout again.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class VideoViewHolder extends RecyclerView.ViewHolder {

    public Context context;

    public TextView nameText;

    public TextView durationText;

    public ImageView thumbnailView;

    public LinearLayout itemLayout;

    VideoViewHolder(View rootView) {
        super(rootView);

        // The row's context is kept so the adapter can start thumbnail loading with it.
        this.context = rootView.getContext();

        this.nameText = (TextView) rootView.findViewById(R.id.name);
        this.durationText = (TextView) rootView.findViewById(R.id.duration);
        this.thumbnailView = (ImageView) rootView.findViewById(R.id.thumbnail);
        // The item view must be a LinearLayout; the adapter sets its tag and click listener on
        // every bind.
        this.itemLayout = (LinearLayout) rootView.findViewById(R.id.item);
    }
}
