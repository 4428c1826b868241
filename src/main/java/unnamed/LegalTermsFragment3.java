/*
 * Legal-document screen built on HeaderFragment. onViewCreated inflates a layout holding a web
 * view and accept, decline and email buttons straight into mainLayout, then adds the close button.
 * Because the content is already in place, attachContent only hands the subclass's listener to the
 * button layout. Back presses go to that listener's onBackOrDecline. openDocument swaps the
 * displayed asset and the header title.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.AssetWebView;
import com.gm.gemini.plugin_common_resources.ui.view.LegalTermsButtonLayout;

public abstract class LegalTermsFragment3 extends HeaderFragment
        implements BackPressHandler {


    private View contentView;
    /**
     * Web view to display content
     */
    private AssetWebView webView;

    /**
     * Buttons layout
     */
    private LegalTermsButtonLayout legalTermsLayout;

    /**
     * Decline button
     */
    protected View declineButton;

    /**
     * Accept button
     */
    protected View acceptButton;
    protected View emailButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // UI Code
        contentView = LayoutInflater.from(view.getContext())
                .inflate(R.layout.fragment_document_acceptance, mainLayout);
        webView = (AssetWebView) contentView.findViewById(R.id.asset_web_view);
        legalTermsLayout = (LegalTermsButtonLayout) contentView.findViewById(R.id.acceptance_buttons_layout);
        declineButton = legalTermsLayout.findViewById(R.id.declineButton);
        acceptButton = legalTermsLayout.findViewById(R.id.acceptButton);
        emailButton = legalTermsLayout.findViewById(R.id.emailButton);

        setupCloseButton();
    }

    /**
     * Gets the legal terms listener. Should not be null.
     *
     * @return the listener
     */
    public abstract LegalTermsListener getLegalTermsListener();

    @Override
    public void attachContent() {
        // Replaces the base behaviour, because createContentView returns mainLayout, which already
        // has a parent, and adding it again would throw; only the listener is wired here.
        legalTermsLayout.setLegalTermsButtonLayoutListener(getLegalTermsListener());
    }

    @Override
    protected final View createContentView() {
        return contentView;
    }

    public final void showDeclineDialog(final String buttonTitle, final String transactionNumber) {
        legalTermsLayout.showDeclineDialog(buttonTitle, transactionNumber);
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press and leaves the response to the listener.
        getLegalTermsListener().onBackOrDecline();
        return true;
    }

    public final void openDocument(String assetToLoad, String title) {
        this.webView.setContent(assetToLoad);
        this.header.setTitle(title);
    }

    /**
     * Leaves the email button as the only visible action.
     */
    protected void showEmailOnly() {
        this.acceptButton.setVisibility(View.GONE);
        this.declineButton.setVisibility(View.GONE);
        this.emailButton.setVisibility(View.VISIBLE);
    }
}
