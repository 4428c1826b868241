/*
 * A process-wide singleton for demo mode. It keeps an in-memory active flag and DemoConfig state
 * next to an IS_DEMO_MODE flag stored in SharedPreferences. context must be set before any
 * preference-reading method runs, because getPreferences dereferences it. reset restores the
 * default state, clears both flags and notifies listeners; setActive and setState notify no one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DemoMode
{

    /**
     * The default allows only LoginSource.None, so supports is true only for None until setState
     * replaces the state.
     */
    private static final DemoConfig DEFAULT_STATE = new DemoConfig("", new LoginSource[] {
        LoginSource.None
    });
    private static final DemoMode INSTANCE = new DemoMode();
    public Context context;
    /**
     * Held in memory only. ErrorMapper2 reads it through isActive, independently of the stored
     * flag read by isStoredDemoMode.
     */
    private boolean active;
    private Set<StateListener> listeners;
    public boolean enabled;
    private DemoConfig state;

    private DemoMode()
    {
        listeners = Collections.synchronizedSet(new HashSet<>());
        state = DEFAULT_STATE;
    }

    public static DemoMode getInstance()
    {
        return INSTANCE;
    }

    final SharedPreferences.Editor getEditor()
    {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences()
    {
        return context.getSharedPreferences("DEMO_MODE_FILE", Context.MODE_PRIVATE);
    }

    public final synchronized void addListener(StateListener l)
    {
        listeners.add(l);
    }

    public final synchronized boolean isActive()
    {
        return active;
    }

    public final boolean isStoredDemoMode()
    {
        // A missing key reads as false, which is what reset leaves behind by removing it.
        return getPreferences().getBoolean("IS_DEMO_MODE", false);
    }

    private synchronized void notifyListeners()
    {
        // iterate over a copy so listeners may unregister themselves while being notified
        Iterator<StateListener> iterator = (new ArrayList<>(listeners)).iterator();
        while (iterator.hasNext())
        {
            iterator.next().onStateChanged();
        }
    }

    public final synchronized void removeListener(StateListener l)
    {
        listeners.remove(l);
    }

    public final synchronized void reset()
    {
        state = DEFAULT_STATE;
        active = false;
        // apply writes to disk asynchronously, but SharedPreferences shows the removal in memory
        // at once, so isStoredDemoMode reads false immediately after reset.
        getPreferences().edit().remove("IS_DEMO_MODE").apply();
        notifyListeners();
    }

    public final synchronized void setActive(boolean active)
    {
        this.active = active;
    }

    public final synchronized void setState(DemoConfig democonfig)
    {
        state = democonfig;
    }

    public final synchronized boolean supports(LoginSource loginsource)
    {
        // A linear scan using equals; loginsource must be non-null or equals throws.
        LoginSource aloginsource[] = state.allowedSources;
        for (LoginSource allowed : aloginsource)
        {
            if (loginsource.equals(allowed))
            {
                return true;
            }
        }
        return false;
    }

    public final synchronized String getStateName()
    {
        return state.name;
    }
}
