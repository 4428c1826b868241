/*
 * Holds the injected StringResolver in a public field and declares the view callback that takes
 * the bullet-point text as one string.
 */
package unnamed;

import javax.inject.Inject;

public final class BulletPointsPresenter {
    public final StringResolver source;

    public interface BulletPointsView {
        void setBulletPoints(String str);
    }

    @Inject
    public BulletPointsPresenter(StringResolver stringResolver) {
        this.source = stringResolver;
    }
}
