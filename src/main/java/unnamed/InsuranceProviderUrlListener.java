/*
 * When an info block button is clicked, opens the stored URL through the view's insurance provider
 * intent helper; the button text passed in is ignored.
 */
package unnamed;

public final class InsuranceProviderUrlListener implements InfoBlockButtonTextListener {
    final InsuranceProviderView view;
    final String url;

    public InsuranceProviderUrlListener(InsuranceProviderView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void infoBlockButtonClicked(String notNeeded) {
        view.insuranceProvider.openUrl(url);
    }
}
