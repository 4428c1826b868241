/*
 * Raw-resource page that explains theft notifications, with its own title and header attribute.
 * Dependencies are injected only once content is ready, and a back press registers the presenter's
 * account manager while still returning false.
 */
package unnamed;

public class TheftNotificationsActivity extends RawResourceFragment implements BackPressHandler {
    public TheftNotificationsHolder presenter;
    @Override
    public final int getRawResId() {
        return R.raw.theft_notifications_explained;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.communication_label_theft_notification);
    }

    @Override
    public final int getHeaderId() {
        return R.attr.onStarHeader;
    }

    @Override
    public boolean onBackPressed() {
        this.presenter.accountManager.register();
        return false;
    }

    @Override
    public final void onContentReady() {
        // Fills presenter, which onBackPressed relies on.
        AppInfoPlugin.getInjector().injectDataFeatures(this);
    }
}
