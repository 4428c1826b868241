/*
 * Holds a set of Component items that subclasses fill through addItems, plus a static
 * AccountInjector slot read through getInstance that stays null until assigned.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ComponentRegistry {
    /** Set by AccountPlugin.onCreated; null until then. */
    static AccountInjector instance;

    public final Set<Component> items;

    public static AccountInjector getInstance() {
        return instance;
    }

    public ComponentRegistry() {
        items = new HashSet();
    }

    protected final void addItems(Set<? extends Component> components) {
        for (Component component : components) {
            items.add(component);
        }
    }
}
