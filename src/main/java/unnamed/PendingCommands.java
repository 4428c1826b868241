/*
 * Holds queued commands in a linked list wrapped for synchronized access.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import rx.functions.Func1;

public final class PendingCommands {
    public final Collection<PendingCommand> commands = Collections.synchronizedCollection(new LinkedList<PendingCommand>());

    /**
     * Runs the function while holding the list's own lock, so a filter or removal across several
     * elements sees no concurrent changes. The function's result is returned as it is.
     */
    public final Collection<PendingCommand> query(Func1<Collection<PendingCommand>, Collection<PendingCommand>> accept)
    {
        synchronized (this.commands)
        {
            return (Collection)accept.call(commands);
        }
    }
}
