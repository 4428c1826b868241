/*
 * Contract for an analytics receiver: screen and event ids, named events, activity attachment,
 * flushing and reset.
 */
package unnamed;

import android.app.Activity;

public interface AnalyticsSink {
    void flush();

    void attachActivity(Activity activity);

    void trackNamedEvent(String event);

    void trackEventId(int idRef);

    void reset();

    void trackScreenId(int idRef);
}
