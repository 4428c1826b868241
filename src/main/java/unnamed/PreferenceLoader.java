package unnamed;

import rx.functions.Func0;

/**
 * Tracks a notification preferences refresh: running, updated, or failed. The state codes are
 * {@link #IDLE}, {@link #LOADING}, {@link #UPDATED} and {@link #ERROR}.
 */
public final class PreferenceLoader {
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int UPDATED = 2;
    public static final int ERROR = 3;

    public PreferenceState state = new PreferenceState(IDLE);

    public static PreferenceLoader create() {
        return new PreferenceLoader();
    }

    /** Marks the refresh running and runs its task on the calling thread. */
    public final void execute(Func0<?> task) {
        state = new PreferenceState(LOADING);
        task.call();
    }

    public final void markUpdated() {
        state = new PreferenceState(UPDATED);
    }

    public final void markError() {
        state = new PreferenceState(ERROR);
    }
}
