package unnamed;

import android.content.Context;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

/**
 * The MyRewards dashboard card: the points balance of an active member, or the MyRewards
 * subtitle. The rewards information is asked for each time the card is attached, and the balance
 * shown again once it is stored.
 */
public final class MyRewardsCardView extends DashboardCardView {
    private final MyRewardsBalanceLabel balanceLabel;
    private final MyRewardsPresenter enrollmentManager;
    private final SetGuard eventBus;

    public MyRewardsCardView(Context context, MyRewardsBalanceLabel balanceLabel, MyRewardsPresenter enrollmentManager, SetGuard eventBus) {
        super(context, null);
        this.balanceLabel = balanceLabel;
        this.enrollmentManager = enrollmentManager;
        this.eventBus = eventBus;
        setTitleDetail(balanceLabel.toString());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        eventBus.addIfAbsent(this);
        enrollmentManager.refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        eventBus.removeIfPresent(this);
        super.onDetachedFromWindow();
    }

    public void onEventMainThread(ConnectionEvent event) {
        setTitleDetail(balanceLabel.toString());
    }
}
