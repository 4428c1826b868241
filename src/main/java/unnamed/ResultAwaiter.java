package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

/**
 * Blocks until a Play services call has its result; must not run on the main thread.
 */
public final class ResultAwaiter {
    private ResultAwaiter() {
    }

    public static <R extends Result> R await(PendingResult<R> pendingResult) {
        return pendingResult.await();
    }
}
