/*
 * Runs each runnable on its own new HandlerThread; quitSafely stops that thread after the
 * already-posted runnable has run.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class ThreadRunner implements TaskExecutor, Scheduler {
    @Override
    public final void execute(Runnable runnable) {
        HandlerThread thread;
        (thread = new HandlerThread("")).start();
        (new Handler(thread.getLooper())).post(runnable);
        thread.quitSafely();
    }
}
