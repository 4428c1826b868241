/*
 * Posted by the checklist adapter to move a child pager to the adapter's selectedPage after
 * binding.
 */
package unnamed;

final class PagerSelectRunnable implements Runnable {
    private final ChecklistExpandableAdapter adapter;
    private final ChecklistExpandableAdapter.ChildViewHolder holder;

    PagerSelectRunnable(ChecklistExpandableAdapter adapter,
                        ChecklistExpandableAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    //region Runnable implementation

    @Override
    public final void run() {
        ChecklistExpandableAdapter adapter = this.adapter;
        // Reads selectedPage when it runs, not when it was posted; a -1 after reset is clamped by
        // ViewPager to the first page.
        this.holder.pager.setCurrentItem(adapter.selectedPage, true);
    }

    //endregion
}
