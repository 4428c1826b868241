/*
 * Holds what an all-tips screen needs: a title string resource, a view that receives tip strings,
 * card visibilities and a header title, a tip model and a string resolver. The shown code only
 * stores these.
 */
package unnamed;

import java.util.List;

public final class AllTipsPresenter
{
    public static final int titleRes = R.string.smart_driver_driving_activity_tips_all_tips_title;

    public AllTipsView view;

    public TripListModel tipsProvider;

    public final StringResolver stringProvider;

    public AllTipsPresenter(StringResolver stringProvider)
    {
        this.stringProvider = stringProvider;
    }

    public interface AllTipsView
    {
        void setTips(List<String> list);

        void setCardVisibility(int... visibilities);

        void setHeaderTitle(String title);

        void setHelpfulTipsVisibility(int visibility);
    }
}
