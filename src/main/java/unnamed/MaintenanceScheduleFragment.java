/*
 * Builds its view in code rather than from a layout: a vertical column of plain text lines inside
 * a scroll view, filled from the row in the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gm.plugin.schedule_service.step_maintenance.MaintenanceScheduleRow;

/**
 * Detail of one maintenance schedule: its title, its mileage and every service item. The row
 * arrives as the "MaintenanceScheduleRow" extra that MaintenanceInputFragment builds.
 */
public class MaintenanceScheduleFragment extends Fragment {
    static final String ROW_EXTRA = "MaintenanceScheduleRow";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // With no arguments or no row, the column stays empty and the fragment shows a blank
        // scroll view instead of failing.
        MaintenanceScheduleRow row = getArguments() != null ? (MaintenanceScheduleRow) getArguments().getParcelable(ROW_EXTRA) : null;
        if (row != null) {
            addText(content, row.title);
            addText(content, row.mileageText);
            // Loops up to getServiceItemCount but reads serviceItems directly, so that count must
            // not exceed the list's size.
            for (int i = 0; i < row.getServiceItemCount(); i++) {
                addText(content, row.serviceItems.get(i).getName());
            }
        }
        // The column is wrapped so that long schedules can scroll; a ScrollView holds a single
        // child.
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        return scrollView;
    }

    /**
     * Each call adds one TextView at the bottom, so lines appear in the order of the calls.
     */
    private void addText(LinearLayout content, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        content.addView(textView);
    }
}
