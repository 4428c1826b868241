/*
 * Finds a calendar event by exact start time, end time and title through the calendar content
 * provider, using the shared static fields as query input. Callers must set startTime, endTime and
 * eventTitle first, and startTime must not be null. hasEvent is true only when a non-empty id
 * comes back.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.Date;
import android.support.v4.app.ActivityCompat;
import com.google.common.base.Strings;

public final class CalendarEventLookup {
    public static Date startTime;
    public static long endTime;
    public static String eventTitle;
    public static String calendarId;

    public static boolean hasEvent(Context context) {
        return !Strings.isNullOrEmpty(findEventId(context));
    }

    public static String findEventId(Context context) {
        Cursor cursor;
        String[] projection = new String[]{"_id"};
        String[] args = new String[]{Long.valueOf(startTime.getTime()).toString(), Long.valueOf(endTime).toString(), eventTitle};
        String eventId = "";
        // Without READ_CALENDAR granted, no query runs and the empty id is returned, so hasEvent
        // reports false.
        if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0) {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, "( dtstart = ? and dtend = ? and title = ? and deleted != 1)", args, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Deleted events are excluded by the selection; with several matches the id of
                    // the last row wins.
                    while (cursor.moveToNext()) {
                        eventId = cursor.getString(0);
                    }
                }
                cursor.close();
            }
        }
        return eventId;
    }
}
