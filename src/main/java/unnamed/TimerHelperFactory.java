package unnamed;

import dagger.internal.Factory;

/**
 * Provides the parking meter timer's helper; it takes no dependencies.
 */
public final class TimerHelperFactory implements Factory<TimerHelper> {
    private static final TimerHelperFactory INSTANCE = new TimerHelperFactory();

    public static TimerHelperFactory create() {
        return INSTANCE;
    }

    @Override
    public TimerHelper get() {
        return new TimerHelper() {
        };
    }
}
