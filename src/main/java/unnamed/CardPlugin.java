package unnamed;

import android.view.View;

/**
 * A plugin that shows a card in the dashboard's card list. Subclasses supply the card through
 * either naming of the hooks: shouldShow, createView and getSortOrder, or hasServiceData,
 * createCardContentView and getCardOrder.
 */
public abstract class CardPlugin extends BaseCardPlugin {

    @Override
    protected void initializeSupportedRoutes() {
    }

    public boolean isEnabled() {
        return shouldShow();
    }

    public View getView() {
        return createView();
    }

    /** Cards with a higher order come first. */
    public int getOrder() {
        return getSortOrder();
    }

    public boolean shouldShow() {
        return hasServiceData();
    }

    public View createView() {
        return createCardContentView();
    }

    public int getSortOrder() {
        return getCardOrder();
    }

    public boolean hasServiceData() {
        return false;
    }

    public View createCardContentView() {
        return null;
    }

    public int getCardOrder() {
        return 0;
    }
}
