package unnamed;

/**
 * Leaving the insurance discount program, with the same reasons as Smart Driver.
 */
public class UbiUnenrollFragment extends SmartDriverUnenrollFragment {

    @Override
    final void inject() {
        SmartDriverPlugin.getInjector().inject(this);
    }
}
