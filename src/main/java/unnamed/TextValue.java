/*
 * Holds one string in a final public field.
 */
package unnamed;

public class TextValue {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
