package unnamed;

/**
 * The state of the notification preferences refresh: one of the PreferenceLoader codes IDLE,
 * LOADING, UPDATED and ERROR.
 */
public final class PreferenceState {
    public final int code;

    public PreferenceState(int code) {
        this.code = code;
    }
}
