/*
 * Shows the drive-belt reminder card, which is a ServiceReminderBlock whose overdue, next-date and
 * mileage rows are filled from a ReminderStatus. The constructor gets an injected
 * DriveBeltReminderPresenter and points that presenter's view back at this block. Each row method
 * asks the presenter whether the value exists, then calls back through presenter.view to set the
 * text and show or hide the row. The base class's bindReminder calls the three row methods.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.UnitOfMeasure;

public final class DriveBeltReminderBlock extends ServiceReminderBlock implements ReminderPresenter.ReminderView {

    public DriveBeltReminderPresenter presenter;

    public DriveBeltReminderBlock(final Context context) {
        super(context);
        ServiceComponents.get().inject(this);
        // This must run after injection, because every row method goes through presenter.view;
        // without it the first bind would dereference null.
        presenter.view = this;
    }

    @Override
    final void configureHeader() {
        headerBlock.setHeaderBottomSingleLine(true);
        headerBlock.setHeaderBottomText(getResources().getString(R.string.service_reminders_label_title_drive_belt));
    }

    @Override
    public final void setDueDateText(final String dateStr) {
        dueDateValue.setText(dateStr);
    }

    @Override
    public final void setMileageText(final String mileage) {
        mileageValue.setText(mileage);
    }

    @Override
    public final void setOverDueText(final String mileage) {
        overDueValue.setText(mileage);
    }

    @Override
    public final void setDueDateRow(final ReminderStatus reminder) {
        final DriveBeltReminderPresenter current = presenter;
        if (current.hasDueDate(reminder)) {
            // formatDate turns the date into dotted day.month.year form. A null date would give an
            // empty string, but hasDueDate has already excluded that case.
            current.view.setDueDateText(DriveBeltReminderPresenter.formatDate(reminder.getDriveBeltDueDate()));
            current.view.showDueDateRow();
        }
        else {
            current.view.hideDueDateRow();
        }
    }

    @Override
    public final void setOverDueRow(final ReminderStatus reminder) {
        final DriveBeltReminderPresenter current = presenter;
        if (current.hasOverDue(reminder)) {
            current.view.setOverDueText(DriveBeltReminderPresenter.formatDate(reminder.getDriveBeltOverdueDate()));
            current.view.showOverDueRow();
        }
        else {
            current.view.hideOverDueRow();
        }
    }

    @Override
    public final void updateMileage(final UnitOfMeasure unit, final ReminderStatus reminder) {
        final DriveBeltReminderPresenter current = presenter;
        if (current.hasMileage(reminder)) {
            // This is read only after hasMileage has confirmed that driveBelt and dueMileage are
            // non-null. For example, 15000 in kilometres is shown as "15,000" followed by the
            // kilometre string in a US English locale.
            final long mileage = reminder.driveBelt.dueMileage.value;
            current.view.setMileageText(current.formatMileage(unit, mileage));
            current.view.showMileageRow();
        }
        else {
            current.view.hideMileageRow();
        }
    }
}
