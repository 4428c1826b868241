package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Holds a fragment list and a list of child dv instances, both stored exactly as passed in.
 */
public final class dv {
    public final List<Fragment> a;
    final List<dv> b;

    dv(List<Fragment> a, List<dv> b) {
        this.a = a;
        this.b = b;
    }
}
