/*
 * Tracks a lifecycle state for an owner held through a weak reference and moves each registered
 * observer's recorded state toward it. upFrom turns events into target states. moveToState stores
 * the new state and, when a sync may run, loops over the observer map. One pass steps observers
 * that are above the current state down one event at a time, and backwardPass steps observers that
 * are below it up the same way. A moveToState call that arrives while a sync is running only
 * raises pendingSync, which cuts the running passes short. parentStates is pushed before and
 * popped after every dispatched event.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class LifecycleRegistry extends Lifecycle
{
    /**
     * Holds the state last recorded for one observer. dispatchEvent ends with state set to
     * upFrom(event), for example CREATED after ON_STOP.
     */
    static final class ObserverWithState
    {
        State state;

        final void dispatchEvent(final Event event)
        {
            final State stateUp = upFrom(event);
            final State stateExisting = this.state;
            final State stateNew = stateUp != null && stateUp.compareTo(stateExisting) < 0 ? stateUp : stateExisting;
            this.state = stateNew;
            this.state = stateUp;
        }
    }

    private ObserverMap<Object, ObserverWithState> observers;
    private int observerCount;
    /**
     * Set while moveToState is syncing, so that a nested call only raises pendingSync.
     */
    private boolean handlingEvent;
    /**
     * Every inner loop checks this flag and stops as soon as it is raised.
     */
    private boolean pendingSync;
    /**
     * A stack with one entry pushed before each dispatched event and removed right after it.
     */
    private ArrayList<State> parentStates;
    private final WeakReference<LifecycleOwner> ownerRef;
    private State currentState;

    public LifecycleRegistry(final LifecycleOwner owner)
    {
        observers = new ObserverMap<>();
        observerCount = 0;
        handlingEvent = false;
        pendingSync = false;
        parentStates = new ArrayList<>();
        ownerRef = new WeakReference<>(owner);
        currentState = State.INITIALIZED;
    }

    public final void handleLifecycleEvent(final Event event)
    {
        // Example: ON_PAUSE becomes a move to STARTED.
        moveToState(upFrom(event));
    }

    public final void moveToState(final State next)
    {
        // Moving to the same state changes neither the flags nor any observer.
        if (currentState == next)
        {
            return;
        }
        currentState = next;
        // A sync runs only when none is already running and observerCount is zero. Otherwise the
        // new state is stored and pendingSync is raised.
        if (!handlingEvent && observerCount == 0)
        {
            handlingEvent = true;
            // If the owner has been garbage collected, the state is still stored, but no observer
            // is moved.
            final LifecycleOwner lifecycleOwner = ownerRef.get();
            if (lifecycleOwner != null)
            {
                // repeat until the eldest and newest observers both sit at the current state
                while (true)
                {
                    boolean stateEquals;
                    // An empty map counts as already in sync.
                    if (observers.size != 0)
                    {
                        final State eldestState = observers.eldest.getValue().state;
                        final State newestState = observers.newest.getValue().state;

                        stateEquals = eldestState == newestState && currentState == newestState;
                    }
                    else
                    {
                        stateEquals = true;
                    }
                    if (stateEquals)
                    {
                        pendingSync = false;
                        break;
                    }
                    pendingSync = false;

                    // The downward pass runs when the current state is below the eldest observer's
                    // recorded state.
                    if (currentState.compareTo(observers.eldest.getValue().state) < 0)
                    {
                        final VehicleDataProvider observerMap = observers;
                        final Iterator ascendingIteratorWithAdditions = new VehicleDataProvider.AscendingIterator<>(observerMap.newest, observerMap.eldest);

                        observerMap.iterators.put(ascendingIteratorWithAdditions, false);

                        while (ascendingIteratorWithAdditions.hasNext() && !pendingSync)
                        {
                            final Map.Entry entry = (Map.Entry) ascendingIteratorWithAdditions.next();
                            final ObserverWithState observer = (ObserverWithState) entry.getValue();
                            // Each observer is stepped down until it reaches the current state, a
                            // new request arrives, or it leaves the map. Example: going from
                            // RESUMED to CREATED sends ON_PAUSE, then ON_STOP.
                            while (
                                    observer.state.compareTo(currentState) > 0 && !pendingSync
                                            && observers.contains(entry.getKey()))
                            {
                                final State event_downTo_state = observer.state;
                                final Lifecycle.Event event;

                                // DESTROYED and INITIALIZED have no lower step, so an observer in
                                // either state throws here.
                                switch (event_downTo_state)
                                {
                                    case DESTROYED:
                                        throw new IllegalArgumentException();
                                    case INITIALIZED:
                                        throw new IllegalArgumentException();
                                    case CREATED:
                                        event = Event.ON_DESTROY;
                                        break;
                                    case STARTED:
                                        event = Event.ON_STOP;
                                        break;
                                    case RESUMED:
                                        event = Event.ON_PAUSE;
                                        break;
                                    default:
                                        throw new IllegalArgumentException("Unexpected state value " + event_downTo_state);
                                }
                                // This pushes the state the event leads to, while backwardPass
                                // pushes the observer's state from before the event.
                                pushParentState(upFrom(event));

                                observer.dispatchEvent(event);
                                popParentState();
                            }
                        }
                    }
                    final Map.Entry<Object, ObserverWithState> newestEntry = observers.newest;
                    // The upward pass runs only when no new request arrived and the newest
                    // observer's state is below the current state.
                    if (!pendingSync && newestEntry != null && currentState.compareTo(newestEntry.getValue().state) > 0)
                    {
                        backwardPass();
                    }
                }
            }

            handlingEvent = false;
        }
        else
        {
            pendingSync = true;
        }
    }

    private void popParentState()
    {
        // Throws IndexOutOfBoundsException on an empty list, so every pop needs a matching push
        // first.
        parentStates.remove(parentStates.size() - 1);
    }

    private void pushParentState(final State state)
    {
        parentStates.add(state);
    }

    @Override
    public final State getCurrentState()
    {
        return currentState;
    }

    /**
     * Returns the state an event leaves the owner in. ON_CREATE and ON_STOP both lead to CREATED,
     * and ON_START and ON_PAUSE both lead to STARTED. Any other value throws.
     */
    static State upFrom(final Event event)
    {
        switch (event)
        {
            case ON_CREATE:
            case ON_STOP:
                return State.CREATED;

            case ON_START:
            case ON_PAUSE:
                return State.STARTED;

            case ON_RESUME:
                return State.RESUMED;

            case ON_DESTROY:
                return State.DESTROYED;

            default:
                break;
        }
        throw new IllegalArgumentException("Unexpected event value " + event);
    }

    /**
     * Walks the map with a descending iterator and steps each observer that is below the current
     * state up one event at a time. Example: going from CREATED to RESUMED sends ON_START, then
     * ON_RESUME.
     */
    private void backwardPass()
    {
        final VehicleDataProvider observerMap = this.observers;
        final Iterator descendingIteratorWithAdditions = observerMap.new DescendingIterator((byte) 0);
        observerMap.iterators.put(descendingIteratorWithAdditions, false);
        while (
                descendingIteratorWithAdditions.hasNext() && !pendingSync)
        {
            final Map.Entry entry = (Map.Entry) descendingIteratorWithAdditions.next();
            final ObserverWithState observer = (ObserverWithState) entry.getValue();
            while (
                    observer.state.compareTo(currentState) < 0 && !pendingSync
                            && observers.contains(entry.getKey()))
            {
                pushParentState(observer.state);
                final State event_upTo_state = observer.state;
                final Lifecycle.Event event;
                switch (event_upTo_state)
                {
                    // INITIALIZED and DESTROYED both step up with ON_CREATE. RESUMED has no higher
                    // step, so it throws.
                    case INITIALIZED:
                    case DESTROYED:
                        event = Event.ON_CREATE;
                        break;
                    case CREATED:
                        event = Event.ON_START;
                        break;
                    case STARTED:
                        event = Event.ON_RESUME;
                        break;
                    case RESUMED:
                        throw new IllegalArgumentException();
                    default:
                        throw new IllegalArgumentException("Unexpected state value " + event_upTo_state);
                }
                observer.dispatchEvent(event);
                popParentState();
            }
        }
    }
}
