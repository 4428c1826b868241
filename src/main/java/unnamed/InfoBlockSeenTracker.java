/*
 * Stores, per account and vehicle, the last time each named item was seen and how many times it
 * has been seen, using a PreferenceStore. Keys are user id + VIN + name + a suffix ("LastTimeSeen"
 * or "TimesSeen"). recordSeen writes both values for each name in a set, and the getters read them
 * back.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class InfoBlockSeenTracker
{
    private PreferenceStore storage;
    private AccountSession vehicle;

    public InfoBlockSeenTracker(PreferenceStore paramPreferenceStore, AccountSession paramAccountSession)
    {
        storage = paramPreferenceStore;
        vehicle = paramAccountSession;
    }

    final long getTimeSinceLastSeen(String paramString)
    {
        // If no key can be built (no user, no VIN, or an empty name) or there is no store, this
        // returns 0. Callers that compare against a window then treat the item as not due.
        String str = lastSeenKey(paramString);
        if ((storage != null) && (str != null))
            return System.currentTimeMillis() - storage.getLong(str, 0L);
        return 0L;
    }

    final long getTimesSeen(String paramString)
    {
        String str = timesSeenKey(paramString);
        if ((storage != null) && (str != null))
            return storage.getLong(str, 0L);
        // Long.MAX_VALUE is returned when no key or store is available, which differs from the 0
        // default used for a stored but missing count.
        return Long.MAX_VALUE;
    }

    // Keys are scoped to the signed-in account and the selected vehicle's VIN.
    private String keyPrefix(String paramString)
    {
        String str2;
        if ((vehicle != null) && (vehicle.getUserId() != null))
            str2 = vehicle.getUserId().toString();
        else
            str2 = null;
        String str1;
        if ((vehicle != null) && (vehicle.getSelectedVehicle() != null))
            str1 = vehicle.getSelectedVehicle().getVin();
        else
            str1 = null;
        // With user id "42", VIN "ABC" and name "AlertTrayOil", the prefix is "42ABCAlertTrayOil".
        // A null or empty name yields null, and no key is written.
        if ((str2 != null) && (str1 != null) && (paramString != null) && (!paramString.isEmpty()))
            return str2 + str1 + paramString;
        return null;
    }

    private String lastSeenKey(String paramString)
    {
        String str = keyPrefix(paramString);
        if (str != null)
            str = str + "LastTimeSeen";
        return str;
    }

    public final void recordSeen(String paramString, Set<String> paramSet)
    {
        Iterator localIterator = paramSet.iterator();
        while (localIterator.hasNext())
        {
            // The caller's prefix, such as "AlertTray" or "InfoBlock", is joined to each entry, so
            // the keys match what isAlertDue and isInfoBlockDue read.
            String str1 = paramString + (String)localIterator.next();
            String str2 = timesSeenKey(str1);
            String str3 = lastSeenKey(str1);
            if ((storage != null) && (str2 != null) && (str3 != null))
            {
                storage.putLong(str3, System.currentTimeMillis());
                // Store and keys are non-null at this point, so getTimesSeen reads the stored
                // count (0 if absent) and this increments it by one.
                storage.putLong(str2, 1L + getTimesSeen(str1));
            }
        }
    }

    private String timesSeenKey(String paramString)
    {
        String str = keyPrefix(paramString);
        if (str != null)
            str = str + "TimesSeen";
        return str;
    }
}
