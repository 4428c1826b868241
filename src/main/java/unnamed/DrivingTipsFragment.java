/*
 * Builds the tips tab in code. After injection the fragment becomes the adapter's listener. Each
 * DrivingTip is reset to collapsed and gets a DrivingTipViewHolder over a row that createView
 * inflates and adds. The holder is stored in the adapter's tipsMap under its tip, and the column
 * scrolls inside a ScrollView.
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

/**
 * Smart Driver tab with the driving tips: one row per tip, each of which opens its bullets while
 * closing the others.
 */
public class DrivingTipsFragment extends Fragment implements SmartDriverTipsAdapter.TipsItemView {
    public SmartDriverTipsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SmartDriverPlugin.getInjector().inject(this);
        this.adapter.listener = this;
        LinearLayout tips = new LinearLayout(getContext());
        tips.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(AllTipsPresenter.titleRes);
        tips.addView(title);
        for (DrivingTip tip : DrivingTip.values()) {
            // Enum constants are shared by every instance, so the flag is cleared on each build to
            // start every row closed.
            tip.expanded = false;
            DrivingTipViewHolder holder = DrivingTipViewHolder.create(createView(tips), this.adapter,
                    this.adapter.stringProvider, tip, this.adapter.stringProvider::getString);
            this.adapter.tipsMap.put(tip, holder);
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(tips);
        return scrollView;
    }

    @Override
    public View createView(LinearLayout container) {
        // Inflated with attachToRoot false so the row takes its layout params from the container,
        // then added by hand and returned to the holder.
        View row = LayoutInflater.from(container.getContext()).inflate(R.layout.driving_tip_item, container, false);
        container.addView(row);
        return row;
    }

    @Override
    public void onItemSelected(DrivingTip item) {
    }

    @Override
    public void onItemDeselected(DrivingTip item) {
    }
}
