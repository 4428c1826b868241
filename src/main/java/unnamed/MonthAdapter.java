package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

/**
 * The twelve month cells of the month picker. The selected month is drawn on an accent-coloured
 * rounded background, disabled months are greyed and ignore taps, and a tap on any other month
 * selects it through the presenter.
 */
public final class MonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {

    /**
     * Told which month cell was tapped.
     */
    public interface DaySelectionListener {
        void onSelected(CalendarDay day);
    }

    private final List<CalendarDay> days;
    private final DaySelectionListener listener;

    /**
     * days is the presenter's own list, so its later rebuilds show after notifyDataSetChanged.
     */
    public MonthAdapter(List<CalendarDay> days, final CalendarPresenter presenter) {
        this.days = days;
        this.listener = new DaySelectionListener() {
            @Override
            public void onSelected(CalendarDay day) {
                presenter.selectDay(day);
            }
        };
    }

    @Override
    public final MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_picker_item, parent, false);
        return new MonthViewHolder(view, listener);
    }

    @Override
    public final void onBindViewHolder(MonthViewHolder holder, int position) {
        CalendarDay day = days.get(position);
        holder.item = day;
        TextView monthView = holder.monthView;
        monthView.setText(MonthViewHolder.shortMonthNames[day.date.get(Calendar.MONTH)]);
        holder.itemView.setEnabled(!day.isDisabled);
        if (day.isSelected) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadii(MonthViewHolder.cornerRadii);
            background.setColor(holder.getAccentColor());
            monthView.setBackground(background);
            monthView.setTextColor(Color.WHITE);
        } else if (day.isDisabled) {
            monthView.setBackground(null);
            monthView.setTextColor(ContextCompat.getColor(monthView.getContext(), R.color.gray_99));
        } else {
            holder.styleUnselected(monthView);
        }
    }

    @Override
    public final int getItemCount() {
        return days.size();
    }
}
