/*
 * Shared base for the per-reminder presenters. Subclasses decide which rows have data, and this
 * class formats the dates and distances that the blocks display. ReminderView is the interface the
 * blocks implement, so that a presenter's view field can call back into them.
 */
package unnamed;

import com.gm.gemini.model.UnitOfMeasure;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ReminderPresenter {

    /**
     * Used only to look up the unit suffix strings in formatMileage.
     */
    private final StringResolver context;

    public ReminderPresenter(StringResolver context) {
        this.context = context;
    }

    static String formatDate(final Date date) {
        // A null date gives an empty string. Otherwise the result is a two-digit day, a two-digit
        // month and a four-digit year separated by dots.
        return (date != null) ? new SimpleDateFormat("dd.MM.yyyy").format(date) : "";
    }

    final String formatMileage(final UnitOfMeasure unit,
                               final long mileage) {
        // Uses the default locale's number format, so the grouping separator follows the device
        // locale.
        final String str = DecimalFormat.getInstance().format(mileage);
        
        // No space is put between the number and the unit. Any unit other than KILOMETERS,
        // including null, gets the miles string.
        return new StringBuilder().append(str).append((unit == UnitOfMeasure.KILOMETERS) ? context.getString(R.string.global_unit_kilometer): context.getString(R.string.global_unit_miles)).toString();
        
    }

    abstract boolean hasDueDate(ReminderStatus reminder);

    abstract boolean hasMileage(ReminderStatus reminder);

    abstract boolean hasOverDue(ReminderStatus reminder);

    public static interface ReminderView extends ReminderRowsView {

        void setDueDateText(final String dateStr);

        void setMileageText(final String mileage);

        void setOverDueText(final String mileage);
    }

    /**
     * The show and hide operations that ServiceReminderBlock implements for each of its three
     * rows.
     */
    interface ReminderRowsView {
        void showOverDueRow();

        void hideOverDueRow();

        void showDueDateRow();

        void hideDueDateRow();

        void showMileageRow();

        void hideMileageRow();
    }

}
