package unnamed;

/**
 * Base of the screens that show account details. refresh resets every field to its empty form;
 * the account, once it arrives through onAccountLoaded, fills them.
 */
public abstract class AccountDetailsPresenter<V extends AccountDetailsPresenter.View> {

    /**
     * What every account details screen is; each screen adds its own fields.
     */
    public interface View {
    }

    /** Shown in place of a missing value. */
    protected final String emptyText = "";
    protected final Navigator navigator;
    protected final StringResolver stringResolver;
    protected final AnalyticsTracker analyticsTracker;
    protected V view;

    protected AccountDetailsPresenter(final Navigator navigator, final StringResolver stringResolver,
            final AnalyticsTracker analyticsTracker) {
        this.navigator = navigator;
        this.stringResolver = stringResolver;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Sets every field of the view to its empty form.
     */
    protected abstract void showPlaceholders();

    /**
     * Fills the view from the given account.
     */
    protected abstract void bindAccount(AccountResponse account);

    public final void attachView(final V view) {
        this.view = view;
        refresh();
    }

    public final void detachView() {
        this.view = null;
    }

    public void refresh() {
        showPlaceholders();
    }

    public final void onAccountLoaded(final AccountResponse account) {
        if (view != null) {
            bindAccount(account);
        }
    }

    protected final void showEmptyState() {
        showPlaceholders();
    }

    /**
     * A null or empty text gives emptyText; any other text is returned as it is.
     */
    protected final String formatText(final String text) {
        return text == null || text.isEmpty() ? emptyText : text;
    }
}
