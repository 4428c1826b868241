/*
 * Looks up each route in a static table that is built once from the app plugins and shared by all
 * instances. A route then either starts an activity or shows a fragment in containerId through a
 * fragment transaction. The query string is stripped for the lookup but passed on as string
 * arguments. Back-stack queries and pops go through the host's support fragment manager, so each
 * method acts on the stack as it is at call time.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Navigates the screens of one activity: a route names a fragment (shown in the container) or an
 * activity (started), as the plugins map them. Every fragment shown goes on the back stack under
 * its class name.
 */
public final class NavigatorImpl implements RouteNavigator {
    /**
     * Null until the first routes() call. routeIds is filled in the same step, so code that reads
     * routeIds must call routes() first, as resolveId does.
     */
    private static Map<String, Class<?>> routes;
    private static Map<String, String> routeIds;

    private final FragmentActivity host;
    private final int containerId;

    public NavigatorImpl(FragmentActivity host, int containerId) {
        this.host = host;
        this.containerId = containerId;
    }

    /**
     * The routes of all the app's plugins, and the ids of the plugins that serve them, collected
     * once.
     */
    static synchronized Map<String, Class<?>> routes() {
        // Built once under the class lock, and later calls return the same map. When two plugins
        // serve one route, the class from the plugin later in AppPlugins().items wins, because
        // putAll overwrites earlier entries.
        if (routes == null) {
            Map<String, Class<?>> all = new HashMap<>();
            Map<String, String> ids = new HashMap<>();
            for (Component plugin : new AppPlugins().items) {
                if (plugin instanceof BaseCardPlugin) {
                    BaseCardPlugin cardPlugin = (BaseCardPlugin) plugin;
                    all.putAll(cardPlugin.supportedRoutesMap);
                    if (cardPlugin.getId() != null) {
                        for (String route : cardPlugin.supportedRoutesMap.keySet()) {
                            ids.put(route, cardPlugin.getId());
                        }
                    }
                }
            }
            routes = all;
            routeIds = ids;
        }
        return routes;
    }

    /** The route without its query string. */
    private static String path(String route) {
        // Splits at the first '?' only. For example, "dashboard/show?animate=false" gives
        // "dashboard/show", and a route without '?' comes back whole.
        return route.split("\\?", 2)[0];
    }

    private FragmentManager fragments() {
        return host.getSupportFragmentManager();
    }

    /**
     * An unknown route is ignored. The query string of the route becomes arguments of the screen;
     * animate=false shows it without animation.
     */
    @Override
    public void navigate(NavigationRequest request) {
        // The full route, query included, is parsed so its parameters can be read below, while the
        // table lookup uses only the path.
        Uri uri = Uri.parse(request.route);
        Class<?> target = routes().get(path(request.route));
        if (target == null) {
            return;
        }
        Bundle extras = request.extras;
        // Each query parameter is put as a string into the request's own extras Bundle, which is
        // changed in place. A Bundle is created only when at least one parameter exists, and a
        // parameter overwrites an extra of the same name. For "x?animate=false&id=7" the screen
        // gets animate="false" and id="7".
        for (String name : uri.getQueryParameterNames()) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString(name, uri.getQueryParameter(name));
        }
        // Adds NO_ANIMATION to the request's own flags, so the caller's request object is changed
        // as well.
        if ("false".equals(uri.getQueryParameter("animate"))) {
            request.flags.add(FragmentOperation.NO_ANIMATION);
        }
        // Activity targets are started with the extras and return here, so CLEAR_BACK_STACK and
        // the other fragment flags never apply to them.
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(host, target);
            if (extras != null) {
                intent.putExtras(extras);
            }
            host.startActivity(intent);
            return;
        }
        if (!Fragment.class.isAssignableFrom(target)) {
            return;
        }
        // The stack is cleared before the new fragment is created, so if creation fails the stack
        // stays empty.
        if (request.flags.contains(FragmentOperation.CLEAR_BACK_STACK)) {
            clearBackStack();
        }
        Fragment fragment = instantiate(target);
        if (fragment == null) {
            return;
        }
        if (extras != null) {
            fragment.setArguments(extras);
        }
        show(fragment, request.flags.contains(FragmentOperation.ADD_FRAGMENT),
                !request.flags.contains(FragmentOperation.NO_ANIMATION));
    }

    @Override
    public void navigateTo(Class<? extends Fragment> fragmentClass) {
        Fragment fragment = instantiate(fragmentClass);
        if (fragment != null) {
            show(fragment, false, true);
        }
    }

    /**
     * Returns null when newInstance cannot create the class, for example when it is abstract or
     * has no accessible no-argument constructor. A class that is not a Fragment fails the cast
     * instead.
     */
    private static Fragment instantiate(Class<?> fragmentClass) {
        try {
            return (Fragment) fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Uses the class name both as the fragment tag and as the back-stack entry name, which
     * popBackStackTo, close and isInBackStack depend on. With add the current fragment stays
     * underneath; otherwise it is replaced. commitAllowingStateLoss lets the change run even after
     * the state has been saved.
     */
    private void show(Fragment fragment, boolean add, boolean animate) {
        String name = fragment.getClass().getName();
        FragmentTransaction transaction = fragments().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (add) {
            transaction.add(containerId, fragment, name);
        } else {
            transaction.replace(containerId, fragment, name);
        }
        transaction.addToBackStack(name);
        transaction.commitAllowingStateLoss();
    }

    /** Pops the top screen; with only the first screen left the activity finishes. */
    @Override
    public void goBack() {
        // The first screen shown is itself a back-stack entry. Popping it would leave the
        // container empty, so with one entry or none the activity finishes instead.
        if (fragments().getBackStackEntryCount() > 1) {
            fragments().popBackStack();
        } else {
            host.finish();
        }
    }

    @Override
    public void clearBackStack() {
        if (fragments().getBackStackEntryCount() > 0) {
            // Pops inclusively from the id of the bottom entry, which removes every entry, the
            // first screen included.
            int first = fragments().getBackStackEntryAt(0).getId();
            fragments().popBackStack(first, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void popBackStackTo(String fragmentName) {
        // Flag 0 pops the entries above the topmost entry with this name and leaves that entry
        // shown; a name not on the stack pops nothing.
        fragments().popBackStack(fragmentName, 0);
    }

    @Override
    public void popBackStackToRoute(String route) {
        Class<?> target = routes().get(path(route));
        if (target != null) {
            popBackStackTo(target.getName());
        }
    }

    @Override
    public void popTo(Class<? extends Fragment> fragmentClass) {
        popBackStackTo(fragmentClass.getName());
    }

    /** Takes the screen of that class, and those above it, off the back stack. */
    @Override
    public void close(Class<? extends Fragment> fragmentClass) {
        String name = fragmentClass.getName();
        if (isInBackStack(name)) {
            fragments().popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Shows the route in place of the current screen. */
    @Override
    public void replaceRoute(String route) {
        if (!hasRoute(route)) {
            return;
        }
        // The queued pop and the navigate transaction below run in order, so the new screen takes
        // the popped one's place. With an empty stack the route is simply opened.
        if (fragments().getBackStackEntryCount() > 0) {
            fragments().popBackStack();
        }
        navigate(NavigationRequest.forRoute(route));
    }

    @Override
    public boolean hasRoute(String route) {
        // A null route counts as unknown instead of reaching path().
        return route != null && routes().containsKey(path(route));
    }

    @Override
    public String resolveId(String route) {
        // Called only so that routeIds is built. Without a plugin id the path is returned, so
        // "x?y=1" gives "x".
        routes();
        String id = routeIds.get(path(route));
        return id != null ? id : path(route);
    }

    @Override
    public boolean isShowing(String route) {
        Class<?> target = routes().get(path(route));
        Fragment current = getCurrentFragment();
        // Compares exact classes, so a subclass of the target does not count. The current fragment
        // is the one in the container, which may differ from the top back-stack entry when
        // fragments were added.
        return target != null && current != null && target == current.getClass();
    }

    @Override
    public boolean isInBackStack(String fragmentName) {
        FragmentManager manager = fragments();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            // Scans every entry, not just the top one, so a screen buried under others still
            // counts.
            if (fragmentName != null && fragmentName.equals(manager.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getBackStackSize() {
        return fragments().getBackStackEntryCount();
    }

    @Override
    public Fragment getCurrentFragment() {
        return fragments().findFragmentById(containerId);
    }

    /** True until the first screen is shown. */
    @Override
    public boolean isStartup() {
        return getCurrentFragment() == null;
    }

    /** Opens the URL in the app that views it; without such an app nothing happens. */
    @Override
    public void openUrl(String url) {
        try {
            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void navigateToAndroidSettingsApp() {
        try {
            // If no activity handles the settings intent, nothing happens.
            host.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Builds the current screen's view again. */
    @Override
    public void refreshCurrentScreen() {
        Fragment current = getCurrentFragment();
        if (current != null) {
            // Detaching and then attaching in one transaction destroys and recreates the
            // fragment's view while keeping the same instance and its arguments.
            fragments().beginTransaction().detach(current).attach(current).commitAllowingStateLoss();
        }
    }

    /** Closes the dialogs shown over the screens. */
    @Override
    public void dismiss() {
        // Only DialogFragments held directly by the activity's fragment manager are dismissed;
        // dialogs held by child fragment managers are not visited.
        for (Fragment fragment : fragments().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
