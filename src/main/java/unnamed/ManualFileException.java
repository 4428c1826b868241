package unnamed;

/**
 * An owner manual file that should be on disk is missing or cannot be read.
 */
public class ManualFileException extends Exception {

    public ManualFileException(String message) {
        super(message);
    }
}
