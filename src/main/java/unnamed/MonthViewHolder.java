/*
 * Holds one month cell in a month list. A click reports the bound CalendarDay to the day selection
 * listener, and styleUnselected resets a cell to no background with the theme's accent text color.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import android.support.v4.content.ContextCompat;

public final class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView monthView;
    /**
     * Eight values give an x and a y radius of 10 for each of the four corners, the array form
     * that rounded-corner drawables take.
     */
    public static final float[] cornerRadii = new float[] {10, 10, 10, 10, 10, 10, 10, 10};
    /**
     * Short month names of the default locale, read once when the class loads.
     */
    public static final String[] shortMonthNames = new DateFormatSymbols().getShortMonths();
    private final MonthAdapter.DaySelectionListener listener;
    /**
     * Never assigned in this class; a click before it is set reports null to the listener.
     */
    public CalendarDay item;

    public MonthViewHolder(View view, MonthAdapter.DaySelectionListener listener) {
        super(view);
        this.listener = listener;
        monthView = (TextView) view.findViewById(R.id.month);
        view.setOnClickListener(this);
    }

    /**
     * Reset to unselected state.
     *
     * @param view to style as unselected
     */
    public final void styleUnselected(TextView view) {
        view.setBackground(null);
        view.setTextColor(getAccentColor());
    }

    /**
     * @return accent color
     */
    public final int getAccentColor() {
        Context context = itemView.getContext();
        int[] attrsToFind = new int[] {R.attr.brandAccent};
        TypedArray typedArray = context.obtainStyledAttributes(attrsToFind);
        // Falls back to faded blue when the theme does not define brandAccent.
        int color = typedArray.getColor(0, ContextCompat.getColor(context, R.color.faded_blue));
        // The TypedArray is recycled after reading, as obtainStyledAttributes requires.
        typedArray.recycle();
        return color;
    }

    /**
     * Notify listener that this item has been selected on click.
     *
     * @param view that has been selected
     */
    @Override
    public final void onClick(View view) {
        listener.onSelected(item);
    }

}
