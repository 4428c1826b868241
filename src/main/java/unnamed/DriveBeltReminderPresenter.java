/*
 * Decides which drive-belt rows have data. The date checks look only at the getter results, and
 * the mileage check guards both driveBelt and its dueMileage against null.
 */
package unnamed;

public final class DriveBeltReminderPresenter extends ReminderPresenter {

    /**
     * Set by the owning block's constructor, and null until then.
     */
    ReminderView view;

    public DriveBeltReminderPresenter(StringResolver context) {
        super(context);
    }

    @Override
    final boolean hasOverDue(final ReminderStatus reminder) {
        return reminder.getDriveBeltOverdueDate() != null;
    }

    @Override
    final boolean hasMileage(final ReminderStatus reminder) {
        return reminder.driveBelt != null && reminder.driveBelt.dueMileage != null;
    }

    @Override
    final boolean hasDueDate(final ReminderStatus reminder) {
        return reminder.getDriveBeltDueDate() != null;
    }

}
