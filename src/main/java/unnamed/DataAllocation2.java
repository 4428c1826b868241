package unnamed;

import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.Quantity;

/**
 * The vehicle's data plan allocation as the service returns it.
 */
public class DataAllocation2 implements DataAllocation {
    public Quantity available;
    public Quantity remaining;

    @Override
    public Quantity getAvailable() {
        return available;
    }

    @Override
    public Quantity getRemaining() {
        return remaining;
    }
}
