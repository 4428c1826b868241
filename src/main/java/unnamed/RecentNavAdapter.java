/*
 * List adapter for the navigation recents screen. It shows a fixed Contacts row, an optional Find
 * Charge Stations row and then one row per RecentNavItem. The fixed rows occupy null placeholders
 * in the item list, so getCount and isLastPosition include them. Each row is built by
 * RecentItemBuilder, and taps go to the RecentNavListener. POI rows have separate text and
 * send-arrow targets; query rows use the whole row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.gm.gemini.model.RecentNavItem;
import com.gm.onstar.telenav.pojo.Address;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.SuggestionResponse;

import java.util.List;

public final class RecentNavAdapter extends ArrayAdapter<RecentNavItem> {
    private final String emptyText;
    private final ContextStringProvider itemBuilderSource;
    private Context context;
    RecentNavListener listener;
    private boolean showChargeStations;

    public RecentNavAdapter(Context context, List<RecentNavItem> items, boolean showChargeStations, RecentNavListener listener) {
        super(context, 0, items);
        emptyText = "";
        this.listener = listener;
        itemBuilderSource = new ContextStringProvider(context);
        this.context = context;
        this.showChargeStations = showChargeStations;
        // The nulls hold the fixed row positions. For example, three recent items with
        // showChargeStations true give a count of 5: 0 is Contacts, 1 is charge stations and 2 to
        // 4 are the items.
        insert(null, 0);
        if (showChargeStations) {
            insert(null, 1);
        }
    }


    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is built on every call; convertView is never reused.
        if (position == 0) {
            RecentItemBuilder sdlCellBuilder = new RecentItemBuilder(itemBuilderSource);
            sdlCellBuilder.icon = R.drawable.maps_contacts;
            RecentItemBuilder contactsCellBuilder = sdlCellBuilder.setTitleRes(R.string.navigation_label_contacts);
            // The Contacts divider is hidden only when it is the sole row.
            contactsCellBuilder.showDivider = this.getCount() != 1;
            RecentNavItemView contactsView = contactsCellBuilder.build(context);
            contactsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onContactsClicked();
                }
            });
            convertView = contactsView;
        } else if (position == 1 && showChargeStations) {
            RecentItemBuilder sdlCellBuilder = new RecentItemBuilder(itemBuilderSource);
            RecentItemBuilder contactsCellBuilder = sdlCellBuilder.setTitleRes(R.string.navigation_label_find_charge_stations);
            contactsCellBuilder.showDivider = !isLastPosition(position);
            RecentNavItemView chargeStationsView = contactsCellBuilder.build(context);
            chargeStationsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onChargeStationsClicked();
                }
            });
            convertView = chargeStationsView;

        } else {
            RecentNavItem recentNavItem = getItem(position);
            RecentNavItem.ItemType type = recentNavItem.getType();
            if (type == RecentNavItem.ItemType.POI) {
                final POI poi = (POI) getItem(position).getValue();
                String poiTitle = PoiUtils.getName(poi);
                // A null name is treated as empty. An empty name puts the address in the title
                // with no subtitle; otherwise the name is the title and the address the subtitle.
                if (poiTitle == null) {
                    poiTitle = "";
                }
                final String poiSubTitle = getAddressText(poi);
                final boolean titleEmpty = poiTitle.isEmpty();
                final String title = poiTitle;

                RecentItemBuilder builder = new RecentItemBuilder(itemBuilderSource);
                builder.icon = R.drawable.maps_recents;
                if (titleEmpty) {
                    builder.title = getAddressText(poi);
                } else {
                    builder.title = poiTitle;
                    builder.subtitle = poiSubTitle;
                }
                builder.showDivider = !this.isLastPosition(position);
                builder.showArrow = true;
                RecentNavItemView poiView = builder.build(context);
                poiView.setTextHolderClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Receives the name, which is empty when the row shows the address as its
                        // title, plus the address text and the POI.
                        listener.onPoiTextClicked(title, poiSubTitle, poi);
                    }
                });
                // The arrow gets its own listener so sending the POI is a different action from
                // tapping its text.
                poiView.setSendButtonClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        listener.onPoiSendClicked(poi);
                    }
                });
                convertView = poiView;
            } else if (type == RecentNavItem.ItemType.QUERY) {
                final SuggestionResponse.Results query = (SuggestionResponse.Results) getItem(position).getValue();

                RecentItemBuilder builder = new RecentItemBuilder(itemBuilderSource);
                builder.icon = R.drawable.maps_recents;
                builder.title = query.label;
                builder.showDivider = !isLastPosition(position);
                RecentNavItemView queryView = builder.build(context);
                queryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        listener.onQuerySelected(query);
                    }
                });
                convertView = queryView;
            }
        }
        return convertView;
    }

    /**
     * Counts the placeholder rows, so with only Contacts present, position 0 is last.
     */
    private boolean isLastPosition(int position) {
        return position == getCount() - 1;
    }

    /**
     * A null formatted_address becomes an empty string.
     */
    private static String getAddressText(POI poi) {
        Address address = PoiUtils.getAddress(poi);
        if (address.formatted_address == null)
            return "";
        else return address.formatted_address;
    }

    /**
     * Receives the adapter's row taps: the two fixed rows, POI text and send-arrow taps, and query
     * selections.
     */
    public interface RecentNavListener {
        void onChargeStationsClicked();

        void onContactsClicked();

        void onPoiSendClicked(POI poi);

        void onPoiTextClicked(String title, String subtitle, POI poi);

        void onQuerySelected(SuggestionResponse.Results results);
    }

}
