/*
 * Backs an expandable checklist in which each group is one hitch step with a checkbox and exactly
 * one child, a pager of that step's body pages. Ticking a checkbox updates the group's checked
 * flag, publishes an overall status through the state subject, notifies observers, and then tells
 * the optional listener. The adapter also tracks which group is expanded and which pager page is
 * showing. When a child view is rebound, a posted PagerSelectRunnable uses that page to return the
 * pager to it.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gm.plugin.trailering.util.TraileringConfigUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChecklistExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Receives the 0/1/2 checklist status from notifyStatus.
     */
    private final StateSubject<Integer> statusSubject;
    /**
     * Positions in this list are the group positions and group ids used by every method here;
     * changes made to it directly reach observers only through notifyStatus.
     */
    public final List<ChecklistGroupItem> groups = new ArrayList<>();
    /**
     * Holds the observers registered through the overridden register methods, and notifyStatus
     * fires this one. The base class's notifyDataSetChanged uses its own internal observable and
     * would not reach them.
     */
    private final DataSetObservable observable = new DataSetObservable();
    /**
     * -1 when no group is expanded; set by onGroupExpanded and cleared by resetExpansion.
     */
    public int expandedGroup = -1;
    /**
     * Pager page shown in the expanded group's child: 0 on expansion, updated on each page swipe,
     * -1 after reset.
     */
    public int selectedPage = -1;
    /**
     * Optional; told about every checkbox click after the item and the status have been updated.
     */
    public ChecklistCheckListener listener;

    private ChecklistExpandableAdapter(Context paramContext, LayoutInflater paramLayoutInflater, StateSubject<Integer> paramCheckListStatus) {
        this.context = paramContext;
        this.inflater = paramLayoutInflater;
        this.statusSubject = paramCheckListStatus;
    }

    public ChecklistExpandableAdapter(Context context, StateSubject<Integer> state) {
        this(context, LayoutInflater.from(context), state);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    /**
     * Publishes 2 when every group is checked, 1 when some are and 0 otherwise.
     */
    public final void notifyStatus() {
        int numCheckedItems = 0;
        StateSubject<Integer> style = this.statusSubject;
        Iterator<ChecklistGroupItem> iterator = this.groups.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().checked) {
                numCheckedItems++;
            }
        }

        // With 3 groups, 3 checked gives 2, 1 or 2 checked gives 1, and none gives 0; an empty
        // list also gives 0 because of the size check.
        Integer state;
        if (this.groups.size() > 0 && numCheckedItems == this.groups.size()) {
            state = 2;
        } else if (numCheckedItems > 0) {
            state = 1;
        } else {
            state = 0;
        }
        style.onNext(state);
        this.observable.notifyChanged();
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < groups.size()) {
            return groups.get(groupPosition);
        }

        return null;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Each group has exactly one child: the pager holding that step's pages.
        return 1;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        if (groupPosition >= 0 && groupPosition < groups.size()) {
            return groups.get(groupPosition).stepInfo;
        }

        return null;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // There is one child per group, so 0 is enough; the group id, which is its position, tells
        // the groups apart.
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // New rows are inflated and get the checkbox click listener once; recycled rows reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checklist_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.title = (TextView)convertView.findViewById(R.id.group_item_name);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.group_item_checkbox);
            holder.checkBox.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        ChecklistGroupItem groupItem = (ChecklistGroupItem)getGroup(groupPosition);
        if (groupItem != null) {
            holder.title.setText(groupItem.title);
            holder.checkBox.setChecked(groupItem.checked);
            // The checkbox tag carries the group position so onClick can find which group was
            // ticked; it is rewritten on every bind because rows are recycled across positions.
            holder.checkBox.setTag(groupPosition);
        }

        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // The pager and its adapter are created once per inflated child view and reused when the
        // view is recycled; the page listener records the visible page in selectedPage.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checklist_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.pager = (ViewPager)convertView.findViewById(R.id.view_pager);
            holder.pager.setAdapter(new HitchStepPagerAdapter(context));
            holder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public final void onPageScrollStateChanged(int state) {
                    /* do nothing */
                }

                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    /* do nothing */
                }

                @Override
                public final void onPageSelected(int position) {
                    selectedPage = position;
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder)convertView.getTag();
        }

        //Several pages, each representing a single step in the hitch info.
        TraileringConfigUtil.HitchStepInfo item = (TraileringConfigUtil.HitchStepInfo)getChild(groupPosition, childPosition);
        if (item != null) {
            HitchStepPagerAdapter pagerAdapter = (HitchStepPagerAdapter)holder.pager.getAdapter();
            // Swapping the step info and then notifying rebuilds every page, because the pager
            // adapter reports POSITION_NONE for all of them.
            pagerAdapter.stepInfo = item;
            pagerAdapter.notifyDataSetChanged();
            // Posted so the page is set after the pager has taken the new pages; it restores
            // selectedPage, which is 0 right after expansion.
            convertView.post(new PagerSelectRunnable(this, holder));
        }

        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final void onClick(View item) {
        CheckBox checkbox = (CheckBox)item;
        // CheckBox toggles itself before it runs click listeners, so this is already the new
        // state.
        boolean isChecked = checkbox.isChecked();
        int groupID = (Integer)item.getTag();
        // Only an in-range tag updates the item and the status. The listener is still called, and
        // in that case it gets a null group item because getGroup returns null.
        if (groupID >= 0 && groupID < groups.size()) {
            groups.get(groupID).checked = isChecked;
            notifyStatus();
        }

        if (listener != null) {
            ChecklistGroupItem groupItem = (ChecklistGroupItem)getGroup(groupID);
            listener.onGroupChecked(groupItem, isChecked);
        }
    }

    @Override
    public final void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        expandedGroup = groupPosition;
        // A newly expanded group starts on its first pager page.
        selectedPage = 0;
    }

    @Override
    public final void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);

        // Only reset information about the expansion state if this group was collapsed
        if (expandedGroup == groupPosition) {
            resetExpansion();
        }
    }

    /**
     * Clears both values so no group counts as expanded; it is public, so it can also be called
     * from outside the adapter.
     */
    public final void resetExpansion() {
        expandedGroup = -1;
        selectedPage = -1;
    }

    public static interface ChecklistCheckListener {
        void onGroupChecked(ChecklistGroupItem groupItem, boolean checked);
    }

    static final class ChildViewHolder {
        ViewPager pager;
    }

    static final class GroupViewHolder {
        TextView title;
        CheckBox checkBox;
    }
}
