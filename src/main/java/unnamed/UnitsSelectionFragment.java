/*
 * Lists a country's unit sets as checkable buttons and saves the one the user taps. onViewCreated
 * injects the presenter, attaches itself as the view, resolves the country code and shows the
 * sets. It checks the saved set, or the resolver's default when nothing is saved. A click updates
 * the presenter and the repository and announces the choice for accessibility.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gm.gemini.model.UnitSet;

import java.util.List;

public class UnitsSelectionFragment extends Fragment
        implements UnitsSelectionPresenter.UnitsSelectionView, View.OnClickListener
{

    /**
     * Expected to be filled by the injector call in onViewCreated.
     */
    public UnitsSelectionPresenter presenter;
    private LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_units_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        container = (LinearLayout) view.findViewById(R.id.unitsContainer);
        // Injection has to come before the presenter is used on the next line.
        AppInfoPlugin.getInjector().injectDiagnosticsFeatures(this);
        presenter.view = this;

        String countryCode = presenter.vehicleRepository.resolveCountryCode();
        // With no country code or an empty list, the container stays empty and nothing is
        // selected.
        if (countryCode != null)
        {
            List<UnitSet> unitSets = presenter.regionConfig.getUnitSets(countryCode);
            if (!unitSets.isEmpty())
            {
                presenter.view.showUnitSets(unitSets);
                UnitSet savedUnits = presenter.repository.getUnitSet();
                // A saved choice wins over the resolver's default.
                presenter.selectedUnitSet = savedUnits == null
                        ? presenter.vehicleRepository.findDefaultUnitSet(unitSets)
                        : savedUnits;
                presenter.view.showSelectedUnitSet(presenter.selectedUnitSet);
            }
        }
    }

    @Override
    public final void showUnitSets(List<? extends UnitSet> unitSets)
    {
        container.removeAllViews();
        for (UnitSet unitSet : unitSets)
        {
            NonInteractiveView btn = new NonInteractiveView(getActivity());
            btn.setText(UnitsLabelHelper.getUnitsLabel(unitSet, presenter.userProfile.isBev()));
            btn.setOnClickListener(this);
            // The tag carries the unit set, which onClick and showSelectedUnitSet read back.
            btn.setTag(unitSet);
            container.addView(btn);
        }
    }

    @Override
    public void onClick(View v)
    {
        UnitSet selectedUnitSet = (UnitSet) v.getTag();
        // Compares references, so tapping the set already selected skips the save but still makes
        // the announcement.
        if (presenter.selectedUnitSet != selectedUnitSet)
        {
            presenter.selectedUnitSet = selectedUnitSet;
            presenter.repository.saveUnitSet(selectedUnitSet);
            presenter.view.showSelectedUnitSet(selectedUnitSet);
        }
        // The label is looked up with isBev false, so only the US system matches the English
        // label. Every other system is announced as metric.
        presenter.preferences.announceResId(container,
                UnitsLabelHelper.getUnitsLabel(selectedUnitSet, false) == R.string.units_label_english
                        ? R.string.accessibility_label_english_selected
                        : R.string.accessibility_label_metric_selected);
    }

    @Override
    public final void showSelectedUnitSet(UnitSet unitSet)
    {
        for (int i = 0; i < container.getChildCount(); i++)
        {
            NonInteractiveView button = (NonInteractiveView) container.getChildAt(i);
            UnitSet buttonUnitSet = (UnitSet) button.getTag();
            // Matches by code ignoring case rather than by reference, so a saved set that is a
            // different object still checks the right button.
            button.setChecked(buttonUnitSet.getCode().equalsIgnoreCase(unitSet.getCode()));
        }
    }
}
