package unnamed;

/**
 * Signs in to remote access with a user's credentials.
 */
public interface RemoteAccessRunner {

    /** persist keeps the user signed in on this phone. */
    void authenticate(String username, String password, boolean persist, Callback callback);

    interface Callback {
        void onSuccess();

        void onFailure();
    }
}
