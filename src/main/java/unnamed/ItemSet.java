/*
 * A named HashSet of Item with no added behavior; uniqueness follows Item's equals and hashCode.
 */
package unnamed;

import java.util.HashSet;

public final class ItemSet extends HashSet<Item>
{
    public ItemSet()
    {
    }
}
