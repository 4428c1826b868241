package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

/**
 * A horizontal row of equal-width checkable buttons, one per id from the model. Each id is both
 * the button's text resource and its key in tabs.
 */
public abstract class SegmentedButtonGroup extends LinearLayout implements View.OnClickListener,
        PageSelector.PageSelectorListener {
    protected Map<Integer, CheckedTextView> tabs = new HashMap<>();
    protected PageSelector tabModel;
    private SegmentListener tabGroupCallback;

    /**
     * Constructor
     *
     * @param context environment context the tab is within
     */
    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context environment context
     * @param attrs   inflated attributes
     */
    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context  environment context
     * @param attrs    inflated attributes
     * @param defStyle declared default style
     */
    public SegmentedButtonGroup(Context context, AttributeSet attrs,
               int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // createModel runs from the superclass constructor, before subclass fields are
        // initialized, so implementations must not rely on their own instance fields.
        tabModel = createModel();
        buildTabs();
    }

    /**
     * Create the initial tabs based on items
     */
    private void buildTabs() {
        PageSelector model = this.tabModel;
        List<Integer> ids = Lists.newArrayList(Iterables.filter(model.getPositions(), model
                .createFilter()));
        for (int i = 0; i < ids.size(); i++) {
            int nextItem = ids.get(i);
            CheckedTextView button = new CheckedTextView(getContext());
            // The id is a string resource id here, so the button shows that string.
            button.setText(nextItem);
            button.setOnClickListener(this);
            int drawable;
            // Ids are compared by value. The first id gets the left shape and the last the right.
            // A single id gets the left shape. Duplicate ids share one shape and overwrite each
            // other in tabs.
            if (nextItem == ids.get(0)) {
                drawable = R.drawable.segmented_left_button_drawable;
            } else if (nextItem == ids.get(ids.size() - 1)) {
                drawable = R.drawable.segmented_right_button_drawable;
            } else {
                drawable = R.drawable.segmented_center_button_drawable;
            }
            button.setBackgroundResource(drawable);
            button.setGravity(Gravity.CENTER);
            button.setMaxLines(1);
            button.setEllipsize(TextUtils.TruncateAt.END);
            addView(button, getLayoutParamsWeightOne());
            tabs.put(nextItem, button);
        }
        selectInitialTab();
    }

    /**
     * @return weighted tab parameters
     */
    private LayoutParams getLayoutParamsWeightOne() {
        // A width of 0 with weight 1 splits the row evenly. The MATCH_PARENT height is then
        // replaced by the fixed dimension.
        LayoutParams buttonLayout = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        buttonLayout.weight = 1;
        buttonLayout.height = getResources().getDimensionPixelSize(R.dimen.dealer_locate_tab_button_height);
        return buttonLayout;
    }

    /**
     * Handle the view being clicked
     */
    @Override
    public void onClick(View view) {
        // Every button is visited, so only the clicked one ends up checked, and the model hears
        // each id's new state.
        for (int item : tabs.keySet()) {
            CheckedTextView button = tabs.get(item);
            boolean isSelected = button == view;
            button.setChecked(isSelected);
            PageSelector model = tabModel;
            model.setSelectedIndex(item, isSelected);
        }
    }

    public final void selectInitialTab() {
        // The model's initial tab id is the selected id. It must equal one of the built ids, or
        // tabs.get returns null and setChecked throws.
        int index = tabModel.getInitialTabId();
        tabModel.selectedIndex = index;
        tabs.get(index).setChecked(true);
    }

    public final void clearSelection() {
        // Requires selectedIndex to hold an id that is present in tabs.
        tabs.get(tabModel.selectedIndex).setChecked(false);
    }

    /**
     * This method returns the identifier the model currently has selected
     *
     * @return the selected identifier
     */
    public int getCurrentSelectedId() {
        // Despite its name, selectedIndex holds an id, not a position.
        return tabModel.selectedIndex;
    }

    public abstract PageSelector createModel();

    /**
     * This method will notify the callback that the tab index has been
     * changed
     */
    @Override
    public final void onSelected(int selectedItemId) {
        // The callback must be set before the model reports a selection.
        tabGroupCallback.onTabChanged(selectedItemId);
    }

    /**
     * Sets the callback for this view.
     *
     * @param callback the listener for view events
     */
    public void setTabGroupCallback(SegmentListener callback) {
        this.tabGroupCallback = callback;
    }

    @Override
    public final void onSelectionReset() {
        // Views are removed before rebuilding so the row is not doubled. Entries in tabs are
        // overwritten by id.
        removeAllViews();
        buildTabs();
    }
}
