/*
 * Adds a launch button and a hidden image view to an ExpandableBlock's content, registers itself
 * as the presenter's view and labels the button from the presenter. A button click goes to the
 * TakePhotoCallback set through setTakePhotoInterface. Until one is set, clicks are ignored. The
 * presenter then calls showPhoto and setPhotoButtonsEnabled.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Drives the parking photo block: a launch button that asks the screen to take a photo, and the
 * photo itself once one is saved. The block's content is hidden until it is expanded.
 */
public final class PhotoInfoBlockController implements PhotoInfoBlockPresenter.PhotoView {

    /**
     * A block whose content shows only while expanded.
     */
    public static final class ExpandableBlock extends LinearLayout {
        /**
         * content is the block's only child, so collapse hides everything added through addContent
         * while the block itself stays shown.
         */
        private final LinearLayout content;

        public ExpandableBlock(Context context) {
            super(context);
            setOrientation(VERTICAL);
            content = new LinearLayout(context);
            content.setOrientation(VERTICAL);
            // Starts GONE, so a new block is collapsed until expand is called.
            content.setVisibility(GONE);
            addView(content);
        }

        public void expand() {
            content.setVisibility(VISIBLE);
        }

        public void collapse() {
            content.setVisibility(GONE);
        }

        void addContent(View view) {
            content.addView(view);
        }
    }

    public final PhotoInfoBlockPresenter presenter;
    public final ExpandableBlock infoBlock;
    private final Button launchButton;
    private final ImageView photo;
    private TakePhotoCallback takePhotoCallback;

    public PhotoInfoBlockController(ExpandableBlock infoBlock, PhotoInfoBlockPresenter presenter) {
        this.infoBlock = infoBlock;
        this.presenter = presenter;
        Context context = infoBlock.getContext();
        this.launchButton = new Button(context);
        this.photo = new ImageView(context);
        // The image stays GONE until showPhoto gives it something to show.
        this.photo.setVisibility(View.GONE);
        infoBlock.addContent(launchButton);
        infoBlock.addContent(photo);
        launchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before setTakePhotoInterface fall here and do nothing.
                if (takePhotoCallback != null) {
                    takePhotoCallback.capturePhotoUri();
                }
            }
        });
        // The presenter gets its view here, so presenter calls that reach view work only after
        // this constructor has run.
        presenter.view = this;
        launchButton.setText(presenter.launchButtonText);
    }

    /**
     * The launch button asks callback to take the photo.
     */
    public void setTakePhotoInterface(TakePhotoCallback callback) {
        this.takePhotoCallback = callback;
    }

    @Override
    public void setLaunchButtonText(String text) {
        launchButton.setText(text);
    }

    @Override
    public void showPhoto(String photoUri) {
        photo.setImageURI(Uri.parse(photoUri));
        photo.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPhotoButtonsEnabled(boolean hasPhoto) {
        // Only the image view's enabled state follows hasPhoto; the launch button stays enabled.
        photo.setEnabled(hasPhoto);
    }
}
