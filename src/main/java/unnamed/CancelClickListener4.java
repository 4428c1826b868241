/*
 * Cancel handler for the disabled-save header: a click calls cancel on the fragment's presenter
 * instead of going through the presenter's onClick.
 */
package unnamed;

import android.view.View;

final class CancelClickListener4 implements View.OnClickListener {
    private final ScopeHeaderFragment fragment;

    CancelClickListener4(ScopeHeaderFragment scopeHeaderFragment) {
        this.fragment = scopeHeaderFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getPresenter().cancel();
    }
}
