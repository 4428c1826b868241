package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The day cells of a calendar month grid. Each cell shows its day of the month and carries two
 * Boolean tags: whether the day belongs to the displayed month and whether it can be picked. The
 * cells from selectedStart to selectedEnd are shown selected; -1 selects none.
 */
public final class DayGridAdapter extends ArrayAdapter<CalendarDay> {
    int selectedStart = -1;
    int selectedEnd = -1;

    public DayGridAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        CalendarDay day = getItem(position);
        cell.setGravity(Gravity.CENTER);
        cell.setText(String.valueOf(day.date.get(Calendar.DAY_OF_MONTH)));
        cell.setTypeface(null, day.isToday ? Typeface.BOLD : Typeface.NORMAL);
        cell.setPaintFlags(day.isMarked ? cell.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                : cell.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        boolean selected = selectedStart >= 0 && position >= selectedStart && position <= selectedEnd;
        cell.setSelected(selected);
        cell.setTextColor(day.isDisabled ? Color.LTGRAY : day.isInRange ? Color.BLACK : Color.GRAY);
        cell.setBackgroundColor(selected ? Color.rgb(204, 229, 255) : Color.TRANSPARENT);
        cell.setTag(R.id.is_current_month_date, day.isInRange);
        cell.setTag(R.id.is_date_valid_and_clickable, !day.isDisabled);
        return cell;
    }
}
