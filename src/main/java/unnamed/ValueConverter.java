/*
 * Declares a pair of int conversions: encode, and decode for encoded values.
 */
package unnamed;

public interface ValueConverter {
    int encode(int value);

    int decode(int encodedValue);
}
