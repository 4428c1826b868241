package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gm.gemini.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dashboard's cards to pick and order: each card the dashboard can show, in the dashboard's
 * order, the shown ones checked. A long press moves a card up one place; OK stores the ids of the
 * cards in the list's order, which the dashboard's cards then follow, and the ids of the unchecked
 * ones, which leave the dashboard.
 */
public final class EditDashboardFragment extends HeaderFragment {
    private final List<BaseCardPlugin> cards = new ArrayList<>();
    private PluginCollection plugins;
    private ListView list;

    @Override
    protected View createContentView() {
        plugins = ((MainActivity) getActivity()).pluginCollection;
        for (BaseCardPlugin plugin : plugins.getItems()) {
            if (plugin.getTitle() != null && plugin.canShowDashboardCardView()) {
                cards.add(plugin);
            }
        }
        list = new ListView(getActivity());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            moveUp(position);
            return true;
        });
        show(Arrays.asList(plugins.hiddenIdsSource.load()));
        header.setSaveButtonClickListener(view -> save());
        return list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.layout_label_edit_dashboard);
    }

    private void show(List<String> hidden) {
        List<String> titles = new ArrayList<>();
        for (BaseCardPlugin card : cards) {
            titles.add(card.getTitle());
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < cards.size(); i++) {
            list.setItemChecked(i, !hidden.contains(cards.get(i).getId()));
        }
    }

    private void moveUp(int position) {
        if (position > 0) {
            List<String> hidden = hiddenIds();
            cards.add(position - 1, cards.remove(position));
            show(hidden);
        }
    }

    private List<String> hiddenIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (!list.isItemChecked(i)) {
                ids.add(cards.get(i).getId());
            }
        }
        return ids;
    }

    private void save() {
        List<String> order = new ArrayList<>();
        for (BaseCardPlugin card : cards) {
            order.add(card.getId());
        }
        plugins.selectedIdsStore.save(order.toArray(new String[0]));
        plugins.hiddenIdsSource.save(hiddenIds().toArray(new String[0]));
        ((MainActivityHost) getActivity()).goBack();
    }
}
