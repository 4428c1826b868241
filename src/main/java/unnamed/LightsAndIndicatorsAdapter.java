/*
 * Shows each LightsAndIndicatorsPage in a RecyclerView cell with its title and an image loaded off
 * the main thread. Binding sets the title, clears the old image and starts an ImageLoadTask. The
 * task asks ManualUrlProvider for the page image's local file path in the background, then decodes
 * the bitmap on the main thread. It decodes only if the holder still shows the same position.
 * Cells share one click listener given by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.model.LightsAndIndicatorsPage;

import java.io.IOException;
import java.util.List;

public final class LightsAndIndicatorsAdapter extends RecyclerView.Adapter<LightsAndIndicatorsAdapter.LightsAndIndicatorsViewHolder> {
    private final List<LightsAndIndicatorsPage> pages;
    private final View.OnClickListener cellClickListener;
    final Context context;
    final ManualUrlProvider documentDownloader;
    /**
     * Left and right padding applied to the root layout of every cell.
     */
    private final int horizontalPadding;

    @Override
    public final void onBindViewHolder(LightsAndIndicatorsViewHolder cellViewHolder, int position) {
        LightsAndIndicatorsPage lightsAndIndicatorsPage = this.pages.get(position);
        cellViewHolder.title.setText(lightsAndIndicatorsPage.title);
        // Clearing first keeps a recycled holder from showing the previous page's bitmap while the
        // new one loads.
        cellViewHolder.image.setImageDrawable(null);
        // The thread-pool executor lets several cells load at once instead of queuing on
        // AsyncTask's default serial executor.
        new ImageLoadTask(position, cellViewHolder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lightsAndIndicatorsPage);
    }

    public LightsAndIndicatorsAdapter(Context context, ManualUrlProvider downloadManager, int hPad, List<LightsAndIndicatorsPage> pages, View.OnClickListener clickListener) {
        this.context = context;
        this.horizontalPadding = hPad;
        this.pages = pages;
        this.cellClickListener = clickListener;
        documentDownloader = downloadManager;
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    @Override
    public final LightsAndIndicatorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lights_and_indicators_cell, parent, false);

        RelativeLayout cellLayout = (RelativeLayout) view.findViewById(R.id.cell);
        // The top and bottom padding of the cell layout are replaced by 0; only the sides get
        // horizontalPadding.
        cellLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);

        return new LightsAndIndicatorsViewHolder(view, cellClickListener);
    }

    final class ImageLoadTask extends AsyncTask<LightsAndIndicatorsPage, Void, LightsAndIndicatorsPage> {
        private String imagePath;
        private final int position;
        private final LightsAndIndicatorsViewHolder holder;

        @Override
        protected final LightsAndIndicatorsPage doInBackground(LightsAndIndicatorsPage... params) {
            // An IOException from the provider gives a null path. The flag is cleared on the
            // shared page object, so onPostExecute decodes the path as a file, not as a drawable
            // name.
            imagePath = downloadImage(params[0]);
            params[0].isImageResourceId = false;
            return params[0];
        }

        @Override
        protected final void onPostExecute(LightsAndIndicatorsPage image) {
            // The holder may have been rebound to another row while the task ran; then the result
            // is dropped so it cannot land in the wrong cell.
            if (holder.getAdapterPosition() == position) {
                ImageView imageView = holder.image;
                Bitmap bitmap;
                if (image.isImageResourceId) {
                    Resources resources = context.getResources();
                    int resId = resources.getIdentifier(imagePath, "drawable", context.getPackageName());
                    bitmap = BitmapFactory.decodeResource(resources, resId);
                } else {
                    bitmap = BitmapFactory.decodeFile(imagePath);
                }

                imageView.setImageBitmap(bitmap);
            }
        }

        public ImageLoadTask(int position, LightsAndIndicatorsViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        private String downloadImage(LightsAndIndicatorsPage imgPath) {
            try {
                return documentDownloader.filePath(imgPath.img, DocumentType.LI);
            } catch (IOException e) {
                return null;
            }
        }
    }

    public static final class LightsAndIndicatorsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public LightsAndIndicatorsViewHolder(View itemView, View.OnClickListener cellClickListener) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.image = (ImageView) itemView.findViewById(R.id.imageView);
            // Every cell gets the same listener, which receives the cell's root view.
            itemView.setOnClickListener(cellClickListener);
        }
    }
}
