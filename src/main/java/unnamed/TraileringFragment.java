/*
 * Shows the trailering screen with a warning button and acts as the view for TraileringPresenter.
 * The button gets its click listener when the view is created. The presenter is injected and
 * linked later, in onActivityCreated, where the button is made visible unless the locale matches
 * the MEXICO country.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gm.gemini.model.CustomLocale;

import javax.inject.Inject;

public class TraileringFragment extends Fragment implements TraileringPresenter.TraileringView {
    private Button warningButton;
    @Inject
    public TraileringPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_trailering, viewGroup, false);
        this.warningButton = (Button) inflate.findViewById(R.id.warningButton);
        this.warningButton.setOnClickListener(new WarningClickListener(this));
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        TraileringDashboardPlugin.getInstance().inject(this);
        this.presenter.view = this;
        // For a locale matching MEXICO nothing is changed, so the button keeps the visibility its
        // layout gives it.
        if (!this.presenter.locale.matchesCountry(CustomLocale.MEXICO)) {
            presenter.view.showWarning();
        }
    }

    @Override
    public final void showWarning() {
        warningButton.setVisibility(View.VISIBLE);
    }
}
