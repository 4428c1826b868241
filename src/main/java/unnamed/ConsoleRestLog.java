package unnamed;

import retrofit.RestAdapter;

/**
 * Writes REST log lines to standard output, for runs outside Android.
 */
public final class ConsoleRestLog implements RestAdapter.Log {
    @Override
    public final void log(String message) {
        System.out.println(message);
    }
}
