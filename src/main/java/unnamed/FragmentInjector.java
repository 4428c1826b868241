package unnamed;

/**
 * Fills the fields of its targets; the one in use is registered with set(...) by whoever builds
 * it, and get() returns it (null before that).
 */
public interface FragmentInjector {
    void inject(NavFragment navFragment);

    static FragmentInjector get() {
        return Holder.instance;
    }

    static void set(FragmentInjector injector) {
        Holder.instance = injector;
    }

    final class Holder {
        static FragmentInjector instance;

        private Holder() {
        }
    }
}
