/*
 * Shows the inspection reminder card with overdue, next-date and mileage rows. It is wired like
 * the other reminder blocks: the constructor injects an InspectionReminderPresenter and sets that
 * presenter's view to this block. Each row method then lets the presenter decide whether the
 * inspection data is present, and routes the text and visibility changes back through
 * presenter.view. The base class's bindReminder triggers these methods in overdue, due-date and
 * mileage order.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.UnitOfMeasure;

public final class InspectionReminderBlock extends ServiceReminderBlock implements ReminderPresenter.ReminderView {

    public InspectionReminderPresenter presenter;

    public InspectionReminderBlock(final Context context) {
        super(context);
        ServiceComponents.get().inject(this);
        // Without this back-reference the row methods below would fail, because they call
        // current.view rather than this.
        presenter.view = this;
    }

    @Override
    final void configureHeader() {
        headerBlock.setHeaderBottomSingleLine(true);
        headerBlock.setHeaderBottomText(getResources().getString(R.string.service_reminders_label_title_inspection));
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
        final InspectionReminderPresenter current = presenter;
        if (current.hasDueDate(reminder)) {
            // The date check and the date read both use getInspectionDueDate, so the shown text
            // matches the condition tested.
            current.view.setDueDateText(InspectionReminderPresenter.formatDate(reminder.getInspectionDueDate()));
            current.view.showDueDateRow();
        }
        else {
            current.view.hideDueDateRow();
        }
    }

    @Override
    public final void setOverDueRow(final ReminderStatus reminder) {
        final InspectionReminderPresenter current = presenter;
        if (current.hasOverDue(reminder)) {
            // Note that setOverDueText receives a formatted date here despite its parameter name.
            current.view.setOverDueText(InspectionReminderPresenter.formatDate(reminder.getInspectionOverdueDate()));
            current.view.showOverDueRow();
        }
        else {
            current.view.hideOverDueRow();
        }
    }

    @Override
    public final void updateMileage(final UnitOfMeasure unit, final ReminderStatus reminder) {
        final InspectionReminderPresenter current = presenter;
        if (current.hasMileage(reminder)) {
            // Read only after hasMileage has confirmed that inspection and dueMileage are
            // non-null. formatMileage then adds grouping and the unit string with no space between
            // them.
            final long mileage = reminder.inspection.dueMileage.value;
            current.view.setMileageText(current.formatMileage(unit, mileage));
            current.view.showMileageRow();
        }
        else {
            current.view.hideMileageRow();
        }
    }
}
