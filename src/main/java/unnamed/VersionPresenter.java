/*
 * Holds brand state and a string resolver for a version display whose view, assigned from outside,
 * shows, hides or labels it.
 */
package unnamed;

public final class VersionPresenter {
    public BrandState brandState;
    public StringResolver stringResolver;
    public View view;

    public interface View {
        void hideVersion();

        void setLabels(int i, int i2);

        void setVersion(String str);
    }

    public VersionPresenter(BrandState brandState2, StringResolver stringResolver2) {
        this.brandState = brandState2;
        this.stringResolver = stringResolver2;
    }
}
