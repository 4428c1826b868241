/*
 * RecyclerView adapter that shows a list of Brightcove videos, one row per video with its name,
 * duration and thumbnail. onCreateViewHolder inflates a row into a VideoViewHolder.
 * onBindViewHolder fills that row from the video at the given position, stores the video as the
 * row's tag and attaches the single click listener passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class VideoListAdapter extends RecyclerView.Adapter {

    private final View.OnClickListener clickListener;

    private List<BrightcoveResponse.Video> videos;

    VideoListAdapter(List<BrightcoveResponse.Video> videos, View.OnClickListener clickListener) {
        this.videos = videos;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor as it currently stands.
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoViewHolder instances.
        final VideoViewHolder viewHolder = (VideoViewHolder) holder;
        final Context context = viewHolder.context;

        final BrightcoveResponse.Video video = videos.get(position);
        final View.OnClickListener clickListener = this.clickListener;

        // Display video name
        viewHolder.nameText.setText(video.getName());

        // Display video duration in m:ss format
        SimpleDateFormat durationFormat = new SimpleDateFormat("m:ss", Locale.US);
        // The duration is formatted as a time since the epoch, so it must not be shifted by the local offset
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // For example, 125000 ms becomes 00:02:05 UTC on the epoch day and prints as 2:05.
        viewHolder.durationText.setText(durationFormat.format(new Date(video.getDurationInMilliseconds())));

        // Load the thumbnail, using the Brightcove icon as placeholder and error image
        ImageRequest thumbnailRequest = ImageLoader.with(context)
                .load(video.getDefaultThumbnailUrl())
                .placeholder(R.drawable.brightcove_icon);
        // The error image must be a nonzero resource id, and the request must not already have an
        // error drawable; either violation throws.
        int errorIcon = R.drawable.brightcove_icon;
        if (errorIcon == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        }
        if (thumbnailRequest.errorDrawable != null) {
            throw new IllegalStateException("Error image already set.");
        }
        // Set directly once the checks pass; the request then loads into the thumbnail view with
        // no callback.
        thumbnailRequest.errorResId = errorIcon;
        thumbnailRequest.into(viewHolder.thumbnailView, null);

        // Store video in the sub view's tag
        viewHolder.itemLayout.setTag(video);
        // The same listener serves every row, so the tag set above is what tells rows apart.
        viewHolder.itemLayout.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder(rootView);
    }
}
