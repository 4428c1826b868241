/*
 * Immutable holder for a single string, fixed when it is constructed.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }

}
