/*
 * Builds the settings tab as a scrolling vertical list of unenrollment blocks. The presenters are
 * injected first, then one block is added for each one that is present and entitled, Smart Driver
 * before IDE activation. The list may end up empty.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Smart Driver enrollment settings tab: one unenrollment block per program the driver is entitled
 * to, the Smart Driver program first.
 */
public class EnrollmentSettingsFragment extends Fragment {
    public DashboardUnenrollPresenter smartDriverPresenter;
    public IdeActivatedPresenter ideActivatedPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before addBlock reads the two presenter fields; without it both are null
        // and no block is added.
        SmartDriverPlugin.getInjector().inject(this);
        LinearLayout blocks = new LinearLayout(getContext());
        blocks.setOrientation(LinearLayout.VERTICAL);
        addBlock(blocks, this.smartDriverPresenter);
        addBlock(blocks, this.ideActivatedPresenter);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(blocks);
        return scrollView;
    }

    private void addBlock(LinearLayout blocks, EnrollmentPresenterBase presenter) {
        // A null or unentitled presenter is skipped, so with neither entitled the scroll view
        // holds only an empty layout.
        if (presenter != null && presenter.isEntitled()) {
            UnenrollmentInfoBlock block = new UnenrollmentInfoBlock(getContext());
            block.bind(presenter);
            blocks.addView(block);
        }
    }
}
