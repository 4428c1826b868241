package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.concurrent.TimeUnit;

/**
 * Waits until a Play services call has its result. The main thread must not block, so there the
 * result is taken only if it is already in.
 */
public final class ResultAwaiter {
    private ResultAwaiter() {
    }

    public static <R extends Result> R await(PendingResult<R> pendingResult) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return pendingResult.await(0L, TimeUnit.MILLISECONDS);
        }
        return pendingResult.await();
    }
}
