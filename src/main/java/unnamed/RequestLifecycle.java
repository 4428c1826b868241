package unnamed;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Where the auth requests run: on the I/O scheduler.
 */
public class RequestLifecycle {
    public Scheduler getScheduler() {
        return Schedulers.io();
    }
}
