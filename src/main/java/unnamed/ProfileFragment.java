/*
 * A fragment that hands itself to ComponentInjector's component in onCreate and then shows an
 * empty vertical layout as its view; the condition and presenter fields are not read anywhere in
 * this class.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The Bluetooth key pass profile screen. Injection needs ComponentInjector to have built its
 * component first.
 */
public class ProfileFragment extends Fragment {
    public OnStarSubscribedCondition condition;
    public ProfilePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before onCreateView, so the component is reached before
        // any view is built.
        ComponentInjector.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated and nothing is added, so the returned view stays empty.
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        return content;
    }
}
