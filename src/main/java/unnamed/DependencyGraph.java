/*
 * Generic dependency graph: nodes are the keys of a map whose values are each node's list of
 * dependencies. getSortedList returns a topological order in which every node comes after what it
 * depends on. The walk uses a shared result list and an in-progress set, and both are reused
 * across calls.
 */
package unnamed;

import android.support.v4.util.Pools;
import android.support.v4.util.SimpleArrayMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DependencyGraph<T> {
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    /**
     * A null value means the node has no dependencies, and addNode never overwrites an existing
     * list.
     */
    public final SimpleArrayMap<T, ArrayList<T>> dependencies = new SimpleArrayMap<>();
    private final ArrayList<T> sorted = new ArrayList<>();
    private final HashSet<T> visiting = new HashSet<>();

    public final void addNode(T node) {
        if (!this.dependencies.containsKey(node)) {
            this.dependencies.put(node, null);
        }
    }

    public final List getEdges(T node) {
        return this.dependencies.get(node);
    }

    /**
     * Returns the same internal list on each call, so a caller still holding an earlier result
     * sees it cleared and refilled.
     */
    public final ArrayList<T> getSortedList() {
        this.sorted.clear();
        this.visiting.clear();
        int size = this.dependencies.size();
        for (int i = 0; i < size; i++) {
            visit(this.dependencies.keyAt(i), this.sorted, this.visiting);
        }
        return this.sorted;
    }

    // Depth-first walk: a node is added only after all of its dependencies
    private void visit(T node, ArrayList<T> resolved, HashSet<T> unresolved) {
        if (!resolved.contains(node)) {
            // A node that is still in progress means the walk looped back to it, for example when
            // A depends on B and B depends on A.
            if (unresolved.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            unresolved.add(node);
            ArrayList<T> dependencies = this.dependencies.get(node);
            if (dependencies != null) {
                int size = dependencies.size();
                for (int i = 0; i < size; i++) {
                    visit(dependencies.get(i), resolved, unresolved);
                }
            }
            unresolved.remove(node);
            resolved.add(node);
        }
    }
}
