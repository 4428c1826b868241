/*
 * Converts a millisecond timestamp into an integer of the form yyyyMMdd, using the default
 * calendar and time zone.
 */
package unnamed;

import java.util.Calendar;

public final class PartitionDates {



    public static int toPartitionDate(long timestamp) {

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(timestamp);



        int year = calendar.get(Calendar.YEAR);

        int monthIndex = calendar.get(Calendar.MONTH);

        int day = calendar.get(Calendar.DAY_OF_MONTH);



        // Calendar months are zero-based, so month index 0 becomes 1.
        int partitionMonth = monthIndex + 1;

        // Zero-padding keeps month and day at two digits each, so month 3 and day 7 become "03"
        // and "07", and a four-digit year yields eight digits.
        String month = partitionMonth < 10 ? "0" + String.valueOf(partitionMonth) : String.valueOf(partitionMonth);

        String dayOfMonth = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);

        String partitionDate = String.valueOf(year) + month + dayOfMonth;

        return Integer.parseInt(partitionDate);

    }

}
