package unnamed;

import android.content.Context;

/**
 * Loads the owner's manual of the current vehicle's model variant for the manual helpers, and
 * tells its listener about it.
 */
public final class ManualLoader {

    /**
     * Told about the manuals the loader loads.
     */
    public interface Listener {
    }

    final Context context;
    final ModelVariantManager variantManager;
    final Listener listener;

    public ManualLoader(Context context, ModelVariantManager variantManager, Listener listener) {
        this.context = context;
        this.variantManager = variantManager;
        this.listener = listener;
    }
}
