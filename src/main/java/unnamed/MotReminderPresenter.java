/*
 * Row availability for the MOT card. Only a due date can be present, checked through
 * getMotDueDate, and overdue and mileage are reported absent for every reminder.
 */
package unnamed;

public final class MotReminderPresenter extends ReminderPresenter {

    ReminderView view;

    public MotReminderPresenter(StringResolver context) {
        super(context);
    }

    @Override
    final boolean hasDueDate(final ReminderStatus reminder) {
        return reminder.getMotDueDate() != null;
    }

    @Override
    final boolean hasOverDue(final ReminderStatus reminder) {
        return false;
    }

    @Override
    final boolean hasMileage(final ReminderStatus reminder) {
        return false;
    }
}
