/*
 * Marker interface with no members of its own; it gives diagnostic conditions a shared type.
 */
package unnamed;

public interface DiagnosticMarkerCondition
    extends Condition
{
}
