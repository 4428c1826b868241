package unnamed;

/**
 * Posted when the user removed a photo from the accident report; tag names the photo's fragment.
 */
public class PhotoRemovedEvent {
    public final String tag;

    public PhotoRemovedEvent(String tag) {
        this.tag = tag;
    }
}
