/*
 * Shows the MOT reminder card, which carries only a due date. The overdue and mileage rows are
 * hidden on every bind, and their text setters do nothing. As with the other reminder blocks, the
 * constructor wires the injected presenter back to this block, and the base class's bindReminder
 * drives the three row methods.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.UnitOfMeasure;

public final class MotReminderBlock extends ServiceReminderBlock implements ReminderPresenter.ReminderView {

    public MotReminderPresenter presenter;

    public MotReminderBlock(final Context context) {
        super(context);
        ServiceComponents.get().inject(this);
        presenter.view = this;
    }

    @Override
    final void configureHeader() {
        // Unlike the drive-belt and inspection cards, this card lets the bottom header line wrap.
        headerBlock.setHeaderBottomSingleLine(false);
        headerBlock.setHeaderBottomText(getResources().getString(R.string.service_reminders_label_title_mot));
    }

    @Override
    public final void setDueDateText(final String dateStr) {
        dueDateValue.setText(dateStr);
    }

    @Override
    public final void setMileageText(final String mileage) {}

    @Override
    public final void setOverDueText(final String mileage) {}

    @Override
    public final void setDueDateRow(final ReminderStatus reminder) {
        final MotReminderPresenter current = presenter;
        if (current.hasDueDate(reminder)) {
            current.view.setDueDateText(MotReminderPresenter.formatDate(reminder.getMotDueDate()));
            current.view.showDueDateRow();
        }
        else {
            current.view.hideDueDateRow();
        }
    }

    @Override
    public final void setOverDueRow(final ReminderStatus reminder) {
        // Hides the row directly without asking the presenter, whose hasOverDue returns false in
        // every case anyway.
        hideOverDueRow();
    }

    @Override
    public final void updateMileage(final UnitOfMeasure unit, final ReminderStatus reminder) {
        // The unit is ignored, which is why the fragment binds this block with a null unit.
        hideMileageRow();
    }
}
