package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

import java.util.HashSet;
import java.util.Set;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;

/**
 * Abstract class which tracks the requests of a set of vehicle commands.
 * Each {@link VehicleCommandHandler} holds a list of commands whose state will be sent to the {@link RequestListener} via the request changed
 * events {@link #onRequestChanged(VehicleRequest, boolean)}
 */
public abstract class VehicleCommandHandler
{
    /**
     * Maps commands to their aliases.
     */
    protected static final AliasMap<String, String> commandAliases = new AliasMap<>();

    /**
     * All commands and aliases known to the handler.
     */
    protected static final Set<String> knownCommands = new HashSet<>();
    protected final EventBus eventBus;
    protected final AccountManager vehicleStore;
    protected final Optional<Vehicle> vehicleProvider;
    protected final StringResolver stringResolver;
    protected final TimeFormatter timeFormatter;
    protected RequestListener listener;

    /**
     * Instantiates Request Handler
     */
    protected VehicleCommandHandler(final EventBus eventBus,
                                    final AccountManager vehicleStore,
                                    final Optional<Vehicle> vehicleProvider,
                                    final StringResolver stringResolver,
                                    final TimeFormatter timeFormatter)
    {
        super();
        this.eventBus = eventBus;
        this.vehicleStore = vehicleStore;
        this.vehicleProvider = vehicleProvider;
        this.stringResolver = stringResolver;
        this.timeFormatter = timeFormatter;
    }

    /**
     * Sets {@link RequestListener} listener
     *
     * @param listener the listener
     */
    protected final void setListener(final RequestListener listener)
    {
        // Until this is called listener is null, and the dispatch and notify methods dereference
        // it without checks.
        this.listener = listener;
    }

    /**
     * Puts an alias to aliases map
     *
     * @param command command
     * @param alias   correspondent alias
     */
    protected static void putAlias(final String command, final String alias)
    {
        // The alias map is static and shared by every subclass and instance; an alias added after
        // initKnownCommands is missing from knownCommands until that runs again.
        commandAliases.put(command, alias);
    }

    /**
     * Fill up known commands
     */
    protected static void initKnownCommands()
    {
        // Both commands and their aliases go in, so knownCommands holds each pair from both sides;
        // the set drops duplicates.
        knownCommands.addAll(commandAliases.keySet());
        knownCommands.addAll(commandAliases.valueSet());
    }

    /**
     * {@code DataResponse} events listener. Responses for commands that are not known to this handler are ignored
     */
    public void onEventMainThread(final DataResponse data)
    {
        // NPE check
        if (data.request != null && data.request.vehicleCommand != null)
        {
            // don't process unknown commands
            final String command = data.request.vehicleCommand;
            // A command is recognised under either name of its pair; anything else is ignored.
            if (commandAliases.containsKey(command) || commandAliases.inverse().containsKey(command))
            {
                // The request may be null when none exists in the listed states; it is passed on
                // as is, always with success true.
                final VehicleRequest vehicleRequest = vehicleStore.findLatestVehicleRequestByStates(vehicleProvider.get(), command, new VehicleRequestState[] {VehicleRequestState.CANCELLED, VehicleRequestState.SUCCEEDED, VehicleRequestState.FAILED, VehicleRequestState.IN_PROGRESS, VehicleRequestState.REQUESTING});
                onRequestChanged(vehicleRequest, true);
            }
        }
    }

    /**
     * Called when the request of a command changed.
     *
     * @param request VehicleRequest
     * @param success the success
     */
    public abstract void onRequestChanged(final VehicleRequest request, boolean success);

    /**
     * Called when Command Changes
     *
     * @param command the command
     */
    public abstract void onCommandChanged(final String command);

    /**
     * Called when request operation started
     *
     * @param request the VehicleRequest in which status is changed.
     */
    public abstract void onRequestStarted(final VehicleRequest request, boolean isTempToken);

    /**
     * Called when Command started
     */
    public abstract void onCommandStarted(final String data);

    /**
     * Called when request operation finished.
     *
     * @param request the VehicleRequest in which status is changed.
     */
    public abstract void onRequestFinished(final VehicleRequest request, boolean isTempToken);

    /**
     * The {@link RequestListener} listener is informed about the state of the commands of a {@link VehicleCommandHandler}.
     * <p/>
     * To get notified when the status changes,
     * register the listener to the {@link #setListener(RequestListener)}.
     */
    public interface RequestListener
    {
        /**
         * Notifies that a command is available.
         *
         * @param command the command
         */
        void onAvailable(final String command);

        /**
         * Notifies that a command is unavailable.
         *
         * @param command the command
         */
        void onUnavailable(final String command);

        /**
         * Notifies that a command is pending.
         *
         * @param command the pending command
         */
        void onPending(final String command);

        /**
         * Notifies that a command request is an error.
         *
         * @param command the error command
         */
        void onError(final String command);

        /**
         * Notifies that a command request is cancelled.
         *
         * @param command the cancelled command
         */
        void onCancelled(final String command);

        /**
         * Notifies that a command request is failed.
         *
         * @param command failed command
         */
        void onFailed(final String command);

        /**
         * Notifies that a command request is succeeded.
         *
         * @param command succeeded command
         */
        void onSucceeded(final String command);

        /**
         * Notifies that a command request is in progress.
         *
         * @param command the command in progress
         */
        void onInProgress(final String command);

        /**
         * Notifies that a command is being requested.
         *
         * @param command the requested command
         */
        void onRequesting(final String command);
    }

    /**
     * Gets the request completion time.
     *
     * @param request the latest request for the given feature.
     * @return the completion time, or 0 if there is no request.
     */
    private static long getCompleteTime(final VehicleRequest request)
    {
        // A missing request counts as completed at time 0, older than any real completion time.
        long result = 0;
        if (request != null)
        {
            result = request.getRequestCompleteTime();
        }
        return result;
    }

    /**
     * Dispatches the state of the given command to the listener.
     *
     * @param command         the command
     * @param isLastCompleted the is last completed
     */
    protected final void dispatch(final String command, final boolean isLastCompleted)
    {
        // We've completed or failed the last command.
        if (isLastCompleted)
        {
            // Both names are reported available when it was the last completed; otherwise the command
            // is in progress and its paired name is marked unavailable.
            listener.onAvailable(command);
            listener.onAvailable(VehicleCommandHandler.resolveAlias(command));
        }
        else
        {
            // Otherwise the command is in progress
            listener.onInProgress(command);
            listener.onUnavailable(VehicleCommandHandler.resolveAlias(command));
        }
    }

    /**
     * Mark requested commands as (in)accessable.
     *
     * @param command Command
     * @param status  command status
     */
    public void dispatchStatus(final String command, int status)
    {
        // The command is always reported available and its paired name pending.
        listener.onAvailable(command);
        listener.onPending(VehicleCommandHandler.resolveAlias(command));
    }

    /**
     * Dispatch request status for each request.
     */
    protected final void dispatchPending()
    {
        // commands that have already been dispatched
        final Set<String> fetchedCommands = new HashSet<>();
        // While an EnrollError sticky event is present, the latest request over all known commands
        // is dispatched as an error first; its command and paired name are then excluded from the
        // pass below.
        final String errorCommand;
        // only work in case of error
        if (eventBus.getStickyEvent(ErrorEvents.EnrollError.class) != null)
        {
            final VehicleRequest request = findLatestRequest(knownCommands.toArray(new String[knownCommands.size()]));
            // take command as error
            errorCommand = (request != null) ? request.getRequestType() : null;
            // dispatch the error command
            if (errorCommand != null)
            {
                dispatchRequest(errorCommand, true);
            }
        }
        else
        {
            errorCommand = null;
        }

        // update commands history
        if (errorCommand != null)
        {
            fetchedCommands.add(errorCommand);
            // Recording both names keeps the loop from dispatching the same pair again, since
            // dispatchRequest already looks at both.
            fetchedCommands.add(resolveAlias(errorCommand));
        }

        // notify non-error latest commands
        for (final String knownCommand : knownCommands)
        {
            // don't send update for resolved aliases
            if (!fetchedCommands.contains(knownCommand))
            {
                // Each command and alias pair is dispatched once; HashSet order decides which name
                // of the pair is passed.
                dispatchRequest(knownCommand, false);
                // append as already sent to pending commands
                fetchedCommands.add(knownCommand);
                fetchedCommands.add(resolveAlias(knownCommand));
            }
        }
    }

    /**
     * Finds request with the latest completion time for the given feature id.
     *
     * @param requestTypes as alias or real
     * @return latest request for all this commands.
     */
    protected final VehicleRequest findLatestRequest(final String... requestTypes)
    {
        VehicleRequest latestRequest = null;
        for (final String command : requestTypes)
        {
            final VehicleRequest request = vehicleStore.findLatestVehicleRequestByStates(vehicleProvider.get(),
                    command,
                    new VehicleRequestState[] {VehicleRequestState.CANCELLED,
                    VehicleRequestState.SUCCEEDED,
                    VehicleRequestState.FAILED,
                    VehicleRequestState.IN_PROGRESS,
                    VehicleRequestState.REQUESTING});
            // Null results are skipped, and the strict comparison keeps the earlier argument when
            // completion times are equal.
            if ((request != null) && ((latestRequest == null) || (getCompleteTime(request) > getCompleteTime(latestRequest))))
            {
                latestRequest = request;
            }
        }
        return latestRequest;
    }

    /**
     * Returns if request is {@link VehicleRequestState#REQUESTING} or {@link VehicleRequestState#IN_PROGRESS}
     *
     * @param state the state to test.
     * @return <code>true</code> if request is active, <code>false</code> otherwise.
     */
    protected static boolean isActive(final VehicleRequestState state)
    {
        // Only IN_PROGRESS and REQUESTING count; null and finished states give false.
        boolean result = state == VehicleRequestState.IN_PROGRESS || state == VehicleRequestState.REQUESTING;
        return result;
    }

    /**
     * Format request time.
     *
     * @param stringResourceId string resource to format the time into
     * @param requestTime      request whose completion time is formatted.
     */
    protected final String formatRequestTime(final int stringResourceId, final VehicleRequest requestTime)
    {
        // A null request is formatted as completion time 0.
        return stringResolver.getString(stringResourceId,
                new String[]{timeFormatter.format(new DateParser(getCompleteTime(requestTime)), TimeFormatter.TimeFormat.TIME_STRING_FORMAT)});
    }

    /**
     * Gets the command alias.
     *
     * @param command the command to get alias for
     */
    protected static String resolveAlias(final String command)
    {
        // Checks the forward mapping first, then the inverse, so either name of a pair resolves to
        // the other.
        return (commandAliases.containsKey(command)) ? commandAliases.get(command) : commandAliases.inverse().get(command);
    }

    /**
     * Notifies finished.
     *
     * @param requestType the request type
     */
    protected final void notifyFinished(final String requestType)
    {
        listener.onUnavailable(resolveAlias(requestType));
    }

    /**
     * Dispatch request history to view, call listeners.
     *
     * @param alias request name
     * @param error failed request
     */
    private void dispatchRequest(final String alias, final boolean error)
    {
        // dispatch latest request
        final VehicleRequest eldestRequest = findLatestRequest(alias, resolveAlias(alias));

        // check request time before it will be 24 hours old
        final DateParser day = DateParser.now();
        // set last 24 hours
        final DateParser before = day.withMillis(day.chronology.hours().subtract(day.millis, 24));
        // Only a request completed within the last 24 hours is passed on; a missing request has
        // time 0 and is skipped.
        if (before.isBefore(getCompleteTime(eldestRequest)))
        {
            onRequestChanged(eldestRequest, error);
        }
    }

    /**
     * Notifies cancelled.
     *
     * @param command cancelled command
     */
    public void notifyCancelled(final String command)
    {
        // Only the paired name is marked unavailable; the command itself gets no callback here.
        listener.onUnavailable(VehicleCommandHandler.resolveAlias(command));
    }

    /**
     * Notifies failed.
     *
     * @param command failed command
     */
    public void notifyFailed(final String command)
    {
        // Same effect as notifyCancelled.
        listener.onUnavailable(VehicleCommandHandler.resolveAlias(command));

    }
}
