/*
 * Static relay of tracking calls to an optional AnalyticsSink; every call is dropped while sink is
 * null, so it must be assigned before events count.
 */
package unnamed;

import com.gm.gemini.model.Make;

public final class MessengerAnalytics {
    public static AnalyticsSink sink;

    /**
     * Maps the make string to one of two event ids: one make gets its own event, four others share
     * one, and any other make tracks nothing.
     */
    public static void trackBrand(String make) {
        Make brandMake = Make.makeFromString(make);
        switch (brandMake) {
            case ONSTAR: {
                trackEvent(R.string.analytics_facebook_messenger_onstar);
                break;
            }
            case BUICK:
            case GMC:
            case CADILLAC:
            case CHEVROLET: {
                trackEvent(R.string.analytics_facebook_messenger_brands);
                break;
            }
        }
    }

    public static void trackEvent(int eventId) {
        if (sink != null) {
            sink.trackEventId(eventId);
        }
    }

    public static void trackEventName(String eventName) {
        if (sink != null) {
            sink.trackNamedEvent(eventName);
        }
    }

    public static void trackScreen(int eventId) {
        if (sink != null) {
            sink.trackScreenId(eventId);
        }
    }

}
