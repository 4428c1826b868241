/*
 * Base card for one service reminder. The constructor inflates a table with overdue, next-date and
 * mileage rows, a two-line header and a button container, sets the shared top header text, and
 * then calls configureHeader so the subclass sets the bottom line. bindReminder sets the row
 * labels, lets the subclass fill and show or hide each row, and then stripes the rows that remain
 * visible. The show and hide methods are the ReminderRowsView calls that presenters make back into
 * the card.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import java.util.ArrayList;

public abstract class ServiceReminderBlock extends InfoBlock implements ReminderPresenter.ReminderRowsView {

    protected TextView overDueLabel;
    protected TextView overDueValue;
    protected TextView dueDateLabel;
    protected TextView dueDateValue;
    protected TextView mileageLabel;
    protected TextView mileageValue;

    protected TableRow mileageRow;
    protected TableRow dueDateRow;
    protected TableRow overDueRow;

    private TableLayout rowsTable;
    /**
     * Package-visible so that the fragment can attach the schedule-service button to it.
     */
    InfoBlockButtonContainer buttons;

    protected InfoBlockTwoLineHeader headerBlock;

    /**
     * Constructor. Inflates layout.
     */
    public ServiceReminderBlock(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Inflates into this block itself, so the lookups below search its new children. The
        // layout must contain every id used below.
        LayoutInflater.from(context).inflate(R.layout.service_reminder_info_block, this);

        rowsTable = (TableLayout) findViewById(R.id.remindersTableLayout);
        headerBlock = (InfoBlockTwoLineHeader) findViewById(R.id.info_block_header);
        buttons = (InfoBlockButtonContainer) findViewById(R.id.buttons);

        overDueLabel = (TextView) findViewById(R.id.overDueDate);
        overDueValue = (TextView) findViewById(R.id.overDueDateValue);
        dueDateLabel = (TextView) findViewById(R.id.dueDate);
        dueDateValue = (TextView) findViewById(R.id.dueDateValue);
        mileageLabel = (TextView) findViewById(R.id.mileage);
        mileageValue = (TextView) findViewById(R.id.mileageValue);

        mileageRow = (TableRow) findViewById(R.id.mileageRow);
        dueDateRow = (TableRow) findViewById(R.id.dueDateRow);
        overDueRow = (TableRow) findViewById(R.id.overdueRow);

        // The icon is hidden and the top line is fixed to the shared service title, whatever the
        // reminder type.
        headerBlock.setIconVisiblity(View.GONE);
        headerBlock.setHeaderTopSingleLine(true);
        headerBlock.setHeaderTopText(getResources().getString(R.string.service_reminders_label_title_service));

        // Called last so that headerBlock is already assigned. The subclass's own constructor body
        // has not run yet, so its injected presenter is still null and configureHeader must not
        // use it.
        configureHeader();
    }

    abstract void configureHeader();

    final void bindReminder(final UnitOfMeasure unit, final ReminderStatus reminder) {
        overDueLabel.setText(getResources().getString(R.string.service_reminders_label_overdue_date));
        dueDateLabel.setText(getResources().getString(R.string.service_reminders_label_next_date));
        mileageLabel.setText(getResources().getString(R.string.service_reminders_label_mileage));

        // All three rows must have their final visibility before striping, because getVisibleRows
        // reads it.
        setOverDueRow(reminder);
        setDueDateRow(reminder);
        updateMileage(unit, reminder);

        // Striping goes by position among the visible rows: the first is white, the second gray,
        // the third white again. Hiding one row therefore shifts the colours of the rows after it.
        setAlternateRowColor(getVisibleRows());
    }

    private void setAlternateRowColor(final ArrayList<TableRow> visibleRows) {
        // Colours are set only here, so a row shown or hidden outside bindReminder keeps its old
        // stripe until the next bind.
        for (int i = 0; i < visibleRows.size(); i++) {
            final TableRow row = visibleRows.get(i);
            if (i % 2 == 0) {
                setRowBackground(row, Color.WHITE);
            }
            else {
                setRowBackground(row, getResources().getColor(R.color.gray_ef));
            }
        }
    }

    private static void setRowBackground(final TableRow row,
                                         final int color) {
        // Colours each child cell rather than the row itself. j runs from 1 to the child count and
        // indexes j - 1, so every child is covered once.
        for (int j = 1; j <= row.getChildCount(); j++) {
            row.getChildAt(j - 1).setBackgroundColor(color);
        }
    }

    private ArrayList<TableRow> getVisibleRows() {
        final ArrayList<TableRow> visibleRows = new ArrayList<>();
        // Each table child is cast to TableRow, so the table must hold only rows. Rows that are
        // GONE or INVISIBLE are both left out.
        for (int i = 0; i < rowsTable.getChildCount(); i++) {
            final TableRow row = (TableRow) rowsTable.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE) {
                visibleRows.add(row);
            }
        }
        return visibleRows;
    }

    /**
     * Call row view to turn off visibility
     */
    @Override
    public final void hideOverDueRow() {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the table.
        overDueRow.setVisibility(View.GONE);
    }

    /**
     * Call row view to turn off visibility
     */
    @Override
    public final void hideDueDateRow() {
        dueDateRow.setVisibility(View.GONE);
    }

    /**
     * Call mileage view to turn off visibility
     */
    @Override
    public final void hideMileageRow() {
        mileageRow.setVisibility(View.GONE);
    }

    /**
     * Call row view to turn on visibility
     */
    @Override
    public final void showOverDueRow() {
        overDueRow.setVisibility(View.VISIBLE);
    }

    /**
     * Call row view to turn on visibility
     */
    @Override
    public final void showDueDateRow() {
        dueDateRow.setVisibility(View.VISIBLE);
    }

    /**
     * call mileage row view to turn on visibility
     */
    @Override
    public final void showMileageRow() {
        mileageRow.setVisibility(View.VISIBLE);
    }

    /**
     * Call view to set the due date row
     */
    abstract void setDueDateRow(final ReminderStatus reminder);

    /**
     * Call view to set the overdue row
     */
    abstract void setOverDueRow(final ReminderStatus reminder);

    /**
     * Call view to set the mileage row
     */
    abstract void updateMileage(final UnitOfMeasure unit, final ReminderStatus reminder);

    /**
     * helper method for checking the scheduling button
     */
    static final void onScheduleButtonClick(final int scheduleServiceId,
                                            final MileageEntryView.ScheduleListener listener,
                                            final int test) {
        // Only a click whose id equals the schedule-service id starts scheduling; any other button
        // id is ignored.
        if (test == scheduleServiceId) {
            listener.onScheduleService();
        }
    }

}
