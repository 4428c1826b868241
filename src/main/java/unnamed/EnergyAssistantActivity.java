/*
 * A fragment whose view is an empty FrameLayout that borrows the process-wide web view from
 * HybridWebViewHolder. onStart creates and loads that view when it is null, detaches it from any
 * current parent, fills the container with it and marks it foreground. onStop marks it background
 * and removes it. onCreateView must run before onStart, because onStart adds to the container.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Full screen energy assistant: shows the shared energy assistant web view, loading it first when
 * no quick view has.
 */
public class EnergyAssistantActivity extends Fragment {
    /**
     * The car screen reuses this URL with "?sync=slave" appended.
     */
    static final String PAGE_URL = "file:///android_asset/index.html";

    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = new FrameLayout(inflater.getContext());
        return this.container;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup runs only for a new shared view, so an existing one keeps its route and loaded
        // page.
        if (HybridWebViewHolder.webView == null) {
            HybridWebViewHolder.webView = HybridWebViewHolder.create(getActivity());
            HybridWebViewHolder.webView.setActivityClass(getActivity().getClass());
            HybridWebViewHolder.webView.setRoute("energyassistant/show");
            HybridWebViewHolder.webView.setPluginComponent(EnergyAssistantCard.getParentComponent());
            HybridWebViewHolder.webView.loadPage(PAGE_URL);
        }
        View webView = HybridWebViewHolder.webView;
        // A View can have only one parent, and addView throws IllegalStateException if the view is
        // still attached elsewhere, such as in a quick view.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        this.container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        HybridWebViewHolder.webView.setAppForeground(true);
    }

    /**
     * The shared view is handed back so a quick view can show it again.
     */
    @Override
    public void onStop() {
        if (HybridWebViewHolder.webView != null) {
            HybridWebViewHolder.webView.setAppForeground(false);
        }
        // This only detaches the shared view and does not release it, unlike the car screen, which
        // releases its own view.
        this.container.removeAllViews();
        super.onStop();
    }
}
