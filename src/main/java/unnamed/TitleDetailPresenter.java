/*
 * Holds a region resolver, a condition and a view that accepts a title-detail integer. It has no
 * methods acting on them, so callers use the public fields directly.
 */
package unnamed;

public final class TitleDetailPresenter {

    public TitleDetailView view;

    public final RegionResolver navigator;

    public final DataNaCondition resources;

    public TitleDetailPresenter(RegionResolver navigator, DataNaCondition resources) {
        this.navigator = navigator;
        this.resources = resources;
    }

    public static interface TitleDetailView {
        public abstract void setTitleDetail(int title_detail);
    }

}
