package unnamed;

/**
 * Fills the fields of its targets; the one in use is registered with set(...) by whoever builds
 * it, and getComponent() returns it (null before that).
 */
public interface NavInjector {
    void inject(PoiDetailsFragment poiDetailsFragment);

    void inject(UpsellFragment2 upsellFragment2);

    static NavInjector getComponent() {
        return Holder.instance;
    }

    static void set(NavInjector injector) {
        Holder.instance = injector;
    }

    final class Holder {
        static NavInjector instance;

        private Holder() {
        }
    }
}
