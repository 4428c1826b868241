package unnamed;

/**
 * A screen that can take a photo with the camera and keep the photo's URI until it returns.
 */
public interface TakePhotoCallback {
    void capturePhotoUri();
}
