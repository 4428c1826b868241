package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Holds a fragment list and a list of child FragmentManagerNonConfig instances, both stored exactly as passed in.
 */
public final class FragmentManagerNonConfig {
    public final List<Fragment> a;
    final List<FragmentManagerNonConfig> b;

    FragmentManagerNonConfig(List<Fragment> a, List<FragmentManagerNonConfig> b) {
        this.a = a;
        this.b = b;
    }
}
