/*
 * Base fragment that inflates a shell layout, puts a header at the top of its mainLayout and then
 * appends subclass content below it. onViewCreated creates the header and finds mainLayout.
 * onActivityCreated runs onContentReady, titles the header, inserts it at index 0 and calls
 * attachContent, which by default adds createContentView. setupCloseButton wires the header's nav
 * button to close the host's flow and then run the onFlowClosed hook.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.GeminiHeader;

public abstract class HeaderFragment extends Fragment {

    protected GeminiHeader header;

    protected LinearLayout mainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_header_base, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here but attached only in onActivityCreated; setupCloseButton needs it to exist,
        // so subclasses call that after super.onViewCreated.
        header = new GeminiHeader(view.getContext(), null, getHeaderId());
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
    }

    public void onContentReady() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onContentReady();

        LinearLayout container = mainLayout;

        header.setTitle(getTitle());
        // The height is the header dimension plus the shadow dimension, each truncated to int on
        // its own. For example, 56.5 and 4.5 give 56 + 4 = 60.
        container.addView(header, 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.header_height) +
                        (int) getResources().getDimension(R.dimen.shadow_height)));

        attachContent();
    }

    public void attachContent() {
        mainLayout.addView(createContentView());
    }

    public int getHeaderId() {
        return R.attr.geminiHeader;
    }

    protected abstract View createContentView();

    protected final void setupCloseButton() {
        if (header != null) {
            // The host activity must implement MainActivityHost, or this cast throws
            // ClassCastException.
            final MainActivityHost mainActivityHost = (MainActivityHost) getActivity();
            header.setNavImage(R.drawable.ic_close_white_24dp);
            header.setNavButtonListener(new NavigationClickListener(this, mainActivityHost));
        }
    }

    final void closeFlow(MainActivityHost mainActivityHost) {
        mainActivityHost.getFlowController().close();
        onFlowClosed();
    }

    protected void onFlowClosed() {
    }

    public String getTitle() {
        return "";
    }
}
