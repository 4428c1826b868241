package unnamed;

import android.view.View;

/**
 * A fragment that uses a raw resource as content
 *
 */
public abstract class RawResourceFragment extends HeaderFragment {
    @Override
    protected final View createContentView() {
        // A new RawResourceView showing the subclass's raw resource is created on each call.
        RawResourceView rawResourceView = new RawResourceView(getActivity());
        rawResourceView.setRawRes(getRawResId());
        return rawResourceView;
    }

    public abstract int getRawResId();
}
