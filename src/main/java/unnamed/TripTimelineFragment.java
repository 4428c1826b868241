/*
 * Shows a RecyclerView whose adapter reads its rows straight from the presenter's items list, so
 * the presenter holds the state. Once the view is created, it becomes the presenter's listener and
 * builds one item per trip event that passes TripActionFilter. It stores those items in the
 * presenter, refreshes the whole list, then asks the presenter to look up each item's address by
 * index. Each finished lookup comes back through onAddressLoaded and refreshes only that row. The
 * presenter's subscription is ended when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.gemini.model.SmartDriverTripInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline tab of a trip: its start, end and hard events in order, each with the address it
 * happened at once that is looked up. The trip comes in the arguments under "TRIP_DETAILS"; the
 * presenter must be set before the view is created.
 */
public class TripTimelineFragment extends Fragment implements TripTimelinePresenter.TripTimelineView {
    public TripTimelinePresenter presenter;
    /**
     * Created with the fragment, so it outlives view recreation; it always reads whatever
     * presenter is current.
     */
    private final TimelineAdapter adapter = new TimelineAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a presenter nothing loads, and the adapter reports zero rows.
        if (presenter == null) {
            return;
        }
        presenter.listener = this;
        List<TripTimelineItem> items = new ArrayList<>();
        List<SmartDriverTripInfo> trips = TripMapUtils.getTripsFromBundle(getArguments());
        if (trips != null) {
            for (SmartDriverTripInfo trip : trips) {
                if (TripActionFilter.INSTANCE.apply(trip)) {
                    items.add(presenter.toTripItem(trip));
                }
            }
        }
        // The items must be in place before onLoaded, since the adapter counts and binds from this
        // list.
        presenter.items = items;
        onLoaded();
        // Index i is adapter position i, so each finished lookup refreshes the matching row.
        for (int i = 0; i < items.size(); i++) {
            presenter.loadAddress(i);
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the presenter's subscription when the view goes, so its results stop reaching this
        // view.
        if (presenter != null && presenter.subscription != null) {
            presenter.subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public final void onAddressLoaded(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onLoaded() {
        adapter.notifyDataSetChanged();
    }

    /** One row per timeline item: its address, or its action until the address is known. */
    final class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Reads the presenter directly; getItemCount returns 0 without it, so binding only
            // happens once items exist.
            TripTimelineItem item = presenter.items.get(position);
            ((TextView) holder.itemView).setText(item.location != null ? item.location : item.tripAction);
        }

        @Override
        public int getItemCount() {
            return presenter == null || presenter.items == null ? 0 : presenter.items.size();
        }
    }
}
