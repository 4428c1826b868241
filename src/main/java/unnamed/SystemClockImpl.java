/*
 * Reads the device's wall clock, and getCurrentDate wraps that same millisecond reading in a
 * DateParser.
 */
package unnamed;

public final class SystemClockImpl implements SystemClockFacade {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public DateParser getCurrentDate() {
        return new DateParser(currentTimeMillis());
    }
}
