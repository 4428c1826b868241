package unnamed;

import android.support.v4.app.Fragment;

/**
 * Moves between the app's screens. Screens are addressed by route strings such as
 * "dashboard/show"; fragments on the back stack are addressed by their class name.
 */
public interface Navigator {
    void navigate(NavigationRequest request);

    void navigateTo(Class<? extends Fragment> fragmentClass);

    void goBack();

    void clearBackStack();

    /** Pops the back stack down to the entry named after the given fragment class name. */
    void popBackStackTo(String fragmentName);

    /** Pops the back stack down to the screen shown for the given route. */
    void popBackStackToRoute(String route);

    /** Pops the back stack down to the topmost fragment of the given class. */
    void popTo(Class<? extends Fragment> fragmentClass);

    /** Removes the shown fragment of the given class. */
    void close(Class<? extends Fragment> fragmentClass);

    /** Shows the route in place of the current screen, without adding a back-stack entry. */
    void replaceRoute(String route);

    /** True when a screen is registered for the route. */
    boolean hasRoute(String route);

    /** True when the current screen was opened for the route. */
    boolean isShowing(String route);

    boolean isInBackStack(String fragmentName);

    int getBackStackSize();

    Fragment getCurrentFragment();

    /** True until the first screen has been shown. */
    boolean isStartup();

    void openUrl(String url);

    void navigateToAndroidSettingsApp();

    void refreshCurrentScreen();

    /** Dismisses the progress screen shown over the current one. */
    void dismiss();

    default void navigate(String route) {
        navigate(NavigationRequest.forRoute(route));
    }

    default void navigateTo(String route) {
        navigate(NavigationRequest.forRoute(route));
    }

    default void open(String route) {
        navigate(NavigationRequest.forRoute(route));
    }

    default void openRoute(String route) {
        navigate(NavigationRequest.forRoute(route));
    }

    default void navigateBack() {
        goBack();
    }

    default void closeScreen() {
        goBack();
    }

    default boolean canGoBack() {
        return getBackStackSize() > 0;
    }

    default boolean canNavigateTo(String route) {
        return hasRoute(route);
    }

    default boolean isValidRoute(String route) {
        return hasRoute(route);
    }

    default boolean isEnabled(String route) {
        return hasRoute(route);
    }

    /** Opens the app route that the URL names, with its query as the screen's arguments. */
    default void navigateToUrl(String url) {
        navigate(url);
    }

    default void refresh() {
        refreshCurrentScreen();
    }

    /** A route that no plugin of the app serves is disabled. */
    default boolean isDisabled(String route) {
        return !isEnabled(route);
    }

    default boolean isEligible(String route) {
        return canNavigateTo(route);
    }

    /** The id of the plugin that serves the route, or the route itself when none does. */
    String resolveId(String route);

    default boolean isMyInfoDetailsEnabled() {
        return hasRoute("account/showDetails");
    }
}
