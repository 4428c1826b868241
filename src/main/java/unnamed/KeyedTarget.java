/*
 * Immutable pair of a KeyedSourceTarget and a string key, both set once when it is constructed.
 */
package unnamed;

public final class KeyedTarget {

    public final KeyedSourceTarget target;
    public final String key;

    public KeyedTarget(KeyedSourceTarget keyedSourceTarget, String str) {
        this.target = keyedSourceTarget;
        this.key = str;
    }

}
