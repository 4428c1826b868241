/*
 * Abstract bridge over a transition framework. Transition objects are passed as plain Object, so
 * subclasses can back them with any implementation. Besides the abstract operations, it provides
 * shared helpers: collecting a view and its descendants, finding transition targets and named
 * views in a visible hierarchy, capturing and clearing names, and temporarily swapping transition
 * names between two lists of shared elements. The swap registers a pre-draw callback that puts
 * every name back. Swapped names therefore last only until the next frame is about to draw.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TransitionSupport {
    public abstract void addTargets(Object obj, View view, ArrayList<View> arrayList);

    public abstract void addTargetList(Object obj, ArrayList<View> arrayList);

    public abstract void beginDelayedTransition(ViewGroup viewGroup, Object obj);

    public abstract void clearTarget(Object obj, View view);

    public abstract Object cloneTransition(Object obj);

    public abstract Object getTransitionSet(Object obj);

    public abstract boolean isSupported(Object obj);

    public abstract Object mergeTransitions(Object obj, Object obj2, Object obj3);

    public abstract Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3);

    public abstract void removeTarget(Object obj, View view);

    public abstract void removeTargetList(Object obj, View view, ArrayList<View> arrayList);

    public abstract void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void replaceTargetsInSet(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void scheduleTransitions(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3, ArrayList<View> arrayList2, Object obj4, ArrayList<View> arrayList3);

    public abstract void setEpicenter(Object obj, Rect rect);

    public abstract void setEpicenterView(Object obj, View view);

    /**
     * Null counts as empty.
     */
    protected static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Sets rect to the view's on-screen bounds. Left and top come from its screen location; right
     * and bottom add the width and height. For example, a 100x50 view at (10, 20) gives (10, 20,
     * 110, 70).
     */
    protected static void setBoundsFromView(View view, Rect rect) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        rect.set(iArr[0], iArr[1], iArr[0] + view.getWidth(), iArr[1] + view.getHeight());
    }

    /**
     * Appends the view, then every descendant in breadth-first order, skipping any view that was
     * already in the list before this call. The loop re-reads list.size() on each pass, so
     * children added inside the loop are visited too. If the view itself was already present,
     * nothing is added.
     */
    protected static void addViewWithChildren(List<View> list, View view) {
        int size = list.size();
        if (!containsUpTo(list, view, size)) {
            list.add(view);
            for (int i = size; i < list.size(); i++) {
                View view2 = (View) list.get(i);
                if (view2 instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view2;
                    int childCount = viewGroup.getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = viewGroup.getChildAt(i2);
                        if (!containsUpTo(list, childAt, size)) {
                            list.add(childAt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Identity search over the first i entries only, so views appended during the current call are
     * not checked.
     */
    private static boolean containsUpTo(List<View> list, View view, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            if (list.get(i2) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the names in list order and clears each view's name, so the names can later be
     * restored by index.
     */
    static ArrayList<String> captureTransitionNames(ArrayList<View> arrayList) {
        ArrayList<String> arrayList2 = new ArrayList<>();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            View view = (View) arrayList.get(i);
            arrayList2.add(ViewStates.getTransitionName(view));
            ViewStates.setTransitionName(view, null);
        }
        return arrayList2;
    }

    /**
     * Recursively collects targets from visible views. A group marked as a transition group is
     * added as a single target instead of its children. An ordinary group contributes its
     * descendants, and a leaf view is added itself. Views that are not VISIBLE are skipped along
     * with their subtrees.
     */
    final void addTransitionTargets(ArrayList<View> arrayList, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (ViewGroupUtils.isTransitionGroup(viewGroup)) {
                    arrayList.add(viewGroup);
                    return;
                }
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    addTransitionTargets(arrayList, viewGroup.getChildAt(i));
                }
                return;
            }
            arrayList.add(view);
        }
    }

    /**
     * Maps each named visible view by its transition name, walking the whole visible subtree. A
     * later view with the same name replaces an earlier one.
     */
    final void captureNamedViews(Map<String, View> map, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String transitionName = ViewStates.getTransitionName(view);
            if (transitionName != null) {
                map.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    captureNamedViews(map, viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Handles the first size views of the first list, where size is the second list's length. Each
     * such view has its name cleared, and that name passes to the second-list view whose entry in
     * the names list equals the mapped name. For example, a first view named x with the map x→y
     * and the names list [y, …] gives the second list's first view the name x. The first list's
     * old names are kept for the restore step.
     */
    final void swapSharedElements(View view, ArrayList<View> arrayList, ArrayList<View> arrayList2, ArrayList<String> arrayList3, Map<String, String> map) {
        final ArrayList<View> arrayList4 = arrayList;
        final ArrayList<View> arrayList5 = arrayList2;
        final ArrayList<String> arrayList6 = arrayList3;
        final int size = arrayList2.size();
        ArrayList arrayList7 = new ArrayList();
        for (int i = 0; i < size; i++) {
            View view2 = (View) arrayList4.get(i);
            String transitionName = ViewStates.getTransitionName(view2);
            arrayList7.add(transitionName);
            if (transitionName != null) {
                ViewStates.setTransitionName(view2, null);
                String str = (String) map.get(transitionName);
                int i2 = 0;
                // Stops at the first match. If no entry matches, no second-list view receives this
                // name.
                while (true) {
                    if (i2 >= size) {
                        break;
                    } else if (str.equals(arrayList6.get(i2))) {
                        ViewStates.setTransitionName((View) arrayList5.get(i2), transitionName);
                        break;
                    } else {
                        i2++;
                    }
                }
            }
        }
        final ArrayList arrayList8 = arrayList7;
        // Restore the original names once the next frame is about to draw
        OnPreDrawOnceListener.attach(view, new Runnable() {
            @Override
            public final void run() {
                for (int i = 0; i < size; i++) {
                    ViewStates.setTransitionName((View) arrayList5.get(i), (String) arrayList6.get(i));
                    ViewStates.setTransitionName((View) arrayList4.get(i), (String) arrayList8.get(i));
                }
            }
        });
    }
}
