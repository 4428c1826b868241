/*
 * Holds an empty deprecated abstract marker class inside a deprecated holder.
 */
package unnamed;

@Deprecated
final class LegacyHolder {

    @Deprecated
    public static abstract class LegacyMarker {
    }
}
