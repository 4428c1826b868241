/*
 * Wraps one recall entry as an alert item and maps its text status code to one of four int
 * constants through StatusCode.fromCode.
 */
package unnamed;

public final class RecallAlertItem extends AlertItem
{

    /**
     * Stays 0, which matches no StatusCode constant, when the entry or its status code is null.
     */
    public int statusCode;

    RecallAlertItem(VehicleAlertsResponse.RecallEntry recall)
    {
        // A null entry gives a null key and message instead of failing.
        super(recall != null ? recall.trackingKey : null, recall != null ? recall.message : null);
        if(recall != null && recall.statusCode != null)
            statusCode = StatusCode.fromCode(recall.statusCode);
    }


    public static final class StatusCode
    {

        public static final int STATUS_SERVICE_DETAILS;
        public static final int STATUS_PENDING;
        public static final int STATUS_COMPLETE;
        public static final int STATUS_CANCELLED;
        private static final int[] ALL;

        static 
        {
            STATUS_SERVICE_DETAILS = 1;
            STATUS_PENDING = 2;
            STATUS_COMPLETE = 3;
            STATUS_CANCELLED = 4;
            ALL = new int[] {STATUS_SERVICE_DETAILS, STATUS_PENDING, STATUS_COMPLETE, STATUS_CANCELLED};
        }

        public static int[] values()
        {
            // Returns a copy, so callers cannot change the shared ALL array.
            return (int[])ALL.clone();
        }

        public static int fromCode(String s)
        {
            byte byte0 = -1;
            // The hash switch only narrows the choice to one candidate; equals confirms it, so a
            // different string with a colliding hash keeps byte0 at -1.
            switch(s.hashCode())
            {
            case 2748232: 
                if(s.equals("ZCSR"))
                    byte0 = 3;
                break;

            case 2758307: 
                if(s.equals("ZNCR"))
                    byte0 = 2;
                break;

            case 2760291: 
                if(s.equals("ZPER"))
                    byte0 = 1;
                break;

            case 2760725: 
                if(s.equals("ZPSR"))
                    byte0 = 0;
                break;
            }
            // Mapping: ZPSR is pending, ZPER complete, ZNCR service details and ZCSR cancelled;
            // anything else, for example "ABCD" with byte0 -1, falls through to pending.
            switch(byte0)
            {
            case 0:
                return STATUS_PENDING;

            case 1:
                return STATUS_COMPLETE;

            case 2:
                return STATUS_SERVICE_DETAILS;

            case 3:
                return STATUS_CANCELLED;
            }
            return STATUS_PENDING;
        }

        protected StatusCode()
        {
        }
    }

}
