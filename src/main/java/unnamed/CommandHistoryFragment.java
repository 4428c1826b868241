/*
 * The screen inflates its layout, injects its dependencies once the view exists and then gives the
 * list an adapter over the requests the account data reports. Each row binds the request's type
 * and the state line that CommandHistoryDetailFragment.describe builds. Tapping a row navigates to
 * the detail route and passes that request's id.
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

import com.gm.gemini.model.VehicleRequest;

import java.util.List;

/**
 * The screen listing the history of remote commands sent to the vehicle: the commands of the last
 * 7 days that the app reports, newest first. Tapping one opens its details.
 */
public class CommandHistoryFragment extends Fragment {
    /**
     * Both fields are set by the injector call in onViewCreated. The adapter's click handler reads
     * navigator later.
     */
    AccountManager dataSource;
    Navigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_command_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppInfoPlugin.getInjector().injectCommandHistory(this);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.command_history_list);
        // Without a layout manager, RecyclerView lays out no rows at all.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RequestAdapter(dataSource.getVehicleRequestsForReport()));
    }

    /** One row a command: its name, then its state and when it ended. */
    final class RequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows follow the order of this list as the data source returned it.
         */
        private final List<? extends VehicleRequest> requests;

        RequestAdapter(List<? extends VehicleRequest> requests) {
            this.requests = requests;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The platform's two-line row: text1 holds the request type and text2 holds the state
            // line.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // ViewHolder is abstract, so an empty subclass is needed. Its views are looked up
            // again on each bind.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final VehicleRequest request = requests.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(request.getRequestType());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(CommandHistoryDetailFragment.describe(request));
            // The query key matches the RequestId argument that the detail screen parses into a
            // long.
            holder.itemView.setOnClickListener(v -> navigator.navigate("appinfo/showHistoryDetail?RequestId=" + request.getId()));
        }

        @Override
        public int getItemCount() {
            // The row count always equals the size of the list.
            return requests.size();
        }
    }
}
