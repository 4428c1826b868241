/*
 * Helps an onboarding pager build its pages and format strings. buildPage packs three resource ids
 * into a TripInfoBuilt: the image into count, the title into distance, and the description as text
 * into endDate.
 */
package unnamed;

import java.util.List;

public final class OnboardingPresenter2
{
    public OnboardingView view;

    private final StringResolver stringProvider;

    public final AppSettings2 resourceProvider;

    public OnboardingPresenter2(StringResolver stringProvider, AppSettings2 resourceProvider)
    {
        this.stringProvider = stringProvider;
        this.resourceProvider = resourceProvider;
    }

    public static TripInfoBuilt buildPage(int pageImageResId, int pageTitleTxtResId, int pageDescTxtResId)
    {
        TripInfoBuilt.Builder build = new TripInfoBuilt.Builder();
        build.count = pageImageResId;
        build.distance = pageTitleTxtResId;
        // The description id is stored as decimal text, for example 42 becomes "42", so readers
        // must parse it back.
        build.endDate = String.valueOf(pageDescTxtResId);
        return build.build();
    }

    public final String getFormattedString(int resId, int... args)
    {
        return stringProvider.getFormattedString(resId, args);
    }

    public interface OnboardingView
    {
        void setPages(List<TripInfoBuilt> list);

        void setViewPagerOffscreenPageLimit(int limit);

        void setParagraphOne(String text);

        void setParagraphTwo(String text);
    }
}
