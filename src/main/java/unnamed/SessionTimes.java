package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Times of the session commands sent to one vehicle, oldest first, holding at most capacity
 * entries; the manager drops the oldest before adding to a full list.
 */
public class SessionTimes {
    public final List<Long> timestamps = new ArrayList<>();
    private final int capacity;

    public SessionTimes(int capacity) {
        this.capacity = capacity;
    }

    public boolean isFull() {
        return timestamps.size() >= capacity;
    }
}
