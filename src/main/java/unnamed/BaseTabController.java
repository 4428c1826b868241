/*
 * Swaps the fragment shown in a host activity's container based on a string tag. During
 * construction, subclasses fill three lookup tables: tag to fragment class, integer id to tag, and
 * tag to analytics screen id. Callers pick a tab by id through selectTab, which resolves the tag
 * and hands it to showFragment. showFragment builds a new fragment from the registered class,
 * attaches the shared arguments bundle and replaces the container content with fade animations. It
 * can also report the screen, and it tells the listener the tag and its id.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;

public abstract class BaseTabController
{
    protected HashMap<String, Class<? extends Fragment>> fragmentClasses;
    public Bundle arguments;
    private final FragmentActivity fragmentHost;
    private final TabSelectionListener listener;
    private String currentTag;
    protected AliasMap<Integer, String> tagsById;
    protected HashMap<String, Integer> titleIds;

    public BaseTabController(final FragmentActivity fragmentHost, final TabSelectionListener listener)
    {
        this.fragmentClasses = new HashMap<>();
        this.tagsById = new AliasMap<>();
        this.titleIds = new HashMap<>();
        this.fragmentHost = fragmentHost;
        this.listener = listener;
        // The register hooks run inside this constructor, before any subclass constructor body or
        // field initializer runs, so they can only rely on the three maps created above.
        this.registerFragments();
        this.registerTitles();
        this.registerAnalytics();
    }

    public final void showFragment(final String tag, final boolean trackAnalytics)
    {
        // Selecting the current tag again (ignoring case) does nothing. currentTag is set before
        // the class lookup, so an unregistered tag still becomes current and a repeat call with
        // that same tag returns here.
        if (!tag.equalsIgnoreCase(currentTag))
        {
            currentTag = tag;
            final Class<? extends Fragment> klass = fragmentClasses.get(tag);

            if (klass != null)
            {
                if (trackAnalytics && titleIds.containsKey(tag))
                {
                    final int title = titleIds.get(tag);
                    // -1 marks a tag that is registered but not reported.
                    if (title != -1)
                    {
                        MessengerAnalytics.trackScreen(title);
                    }
                }
                try
                {
                    // newInstance needs an accessible no-argument constructor. If it fails, no
                    // transaction is committed, but the listener below is still notified.
                    final Fragment fragment = klass.newInstance();
                    if (arguments != null)
                    {
                        fragment.setArguments(arguments);
                    }
                    fragmentHost.getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out).replace(getContainerId(), fragment).commit();
                }
                catch (final InstantiationException | IllegalAccessException e)
                {
                    getClass().getName();
                    new StringBuilder("Could not instantiate ").append(klass.getSimpleName()).append(" class so doing nothing");
                }
                if (listener != null)
                {
                    // inverse() maps the tag back to the id it was registered under in tagsById.
                    listener.onTabSelected(tag, tagsById.inverse().get(tag));
                }
            }
        }
    }

    public final void selectTab( final int id)
    {
        selectTab(id, true);
    }

    public final void selectTab(final int id, final boolean trackAnalytics)
    {
        final String tag = tagsById.get(id);
        if (tag != null)
        {
            showFragment(tag, trackAnalytics);
        }
    }

    protected abstract int getContainerId();

    protected abstract void registerFragments();

    protected abstract void registerTitles();

    protected abstract void registerAnalytics();
}
