package unnamed;

/**
 * Presenter of the parking photo block: the photo taken of where the vehicle is parked, kept in
 * the photo storage, and the buttons that act on it.
 */
public final class PhotoInfoBlockPresenter {

    /** Keeps the photo of the parked vehicle. */
    public interface PhotoStorage {
        void savePhotoUri(String photoUri);
    }

    public interface PhotoView {
        void setLaunchButtonText(String text);

        void showPhoto(String photoUri);

        /** The buttons that need a photo (view, retake) are enabled only when there is one. */
        void setPhotoButtonsEnabled(boolean hasPhoto);
    }

    final PhotoStorage photoStorage;
    /** The label of the button that opens the camera or the photo. */
    final String launchButtonText;
    String photoUri;
    public PhotoView view;

    public PhotoInfoBlockPresenter(PhotoStorage photoStorage, String launchButtonText) {
        this.photoStorage = photoStorage;
        this.launchButtonText = launchButtonText;
    }

    public final void refreshButtons() {
        view.setPhotoButtonsEnabled(photoUri != null);
    }
}
