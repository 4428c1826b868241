package unnamed;

import android.content.Context;

/**
 * Injection target of the header of the garage flows: its presenter and the context it shows in.
 */
public class FlowHeaderView {
    FlowHeaderPresenter presenter;
    Context context;
}
