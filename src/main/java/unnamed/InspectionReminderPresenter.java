/*
 * Availability rules for the inspection card. The due and overdue checks test the getters for
 * null, and the mileage check requires both the inspection object and its dueMileage.
 */
package unnamed;

public final class InspectionReminderPresenter extends ReminderPresenter {

    /**
     * Assigned by InspectionReminderBlock's constructor, and null before that.
     */
    ReminderView view;

    public InspectionReminderPresenter(StringResolver context) {
        super(context);
    }

    @Override
    final boolean hasDueDate(final ReminderStatus reminder) {
        return reminder.getInspectionDueDate() != null;
    }

    @Override
    final boolean hasOverDue(final ReminderStatus reminder) {
        return reminder.getInspectionOverdueDate() != null;
    }

    @Override
    final boolean hasMileage(final ReminderStatus reminder) {
        return reminder.inspection != null && reminder.inspection.dueMileage != null;
    }

}
