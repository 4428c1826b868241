/*
 * Immutable holder for one string name, set once at construction time.
 */
package unnamed;

public final class NameHolder {

    public final String name;

    public NameHolder(String str) {
        this.name = str;
    }

}
