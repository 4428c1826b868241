/*
 * Plain data holder whose getters read through each reminder and return null when that reminder is
 * missing, so callers need no null check of their own. The MOT entry is read for its due date
 * only, while inspection and drive belt also give an overdue date; due mileage is reachable only
 * through the public fields.
 */
package unnamed;

import java.util.Date;

/**
 * Service reminders of a vehicle: the MOT, inspection and drive-belt entries, each of which may be
 * absent.
 */
public class ReminderStatus {
    public Reminder mot;
    public Reminder inspection;
    public Reminder driveBelt;

    public final Date getMotDueDate() {
        return mot != null ? mot.dueDate : null;
    }

    public final Date getInspectionDueDate() {
        return inspection != null ? inspection.dueDate : null;
    }

    public final Date getInspectionOverdueDate() {
        return inspection != null ? inspection.overdueDate : null;
    }

    public final Date getDriveBeltDueDate() {
        return driveBelt != null ? driveBelt.dueDate : null;
    }

    public final Date getDriveBeltOverdueDate() {
        return driveBelt != null ? driveBelt.overdueDate : null;
    }

    public static class Reminder {
        public Date dueDate;
        public Date overdueDate;
        public Mileage dueMileage;
    }

    public static class Mileage {
        public long value;
    }
}
