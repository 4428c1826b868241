/*
 * Feeds a RecyclerView with service offers. onCreateViewHolder inflates one offer row and caches
 * its three text views in an OfferViewHolder, and onBindViewHolder fills them from the offer at
 * that position. Tapping a row passes that offer to openOffer on the subscriber's current view.
 * The list given to the constructor is the one read on every count and bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.plugin.vehicle_service.model.ServiceOffer;

import java.util.List;

public final class OfferListAdapter extends RecyclerView.Adapter {

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row, so binding does not repeat the findViewById searches.
         */
        final TextView detailsView;
        final TextView headerView;
        final TextView priceView;

        public OfferViewHolder(final View itemView) {
            super(itemView);
            headerView = (TextView) itemView.findViewById(R.id.offerHeaderTextView);
            detailsView = (TextView) itemView.findViewById(R.id.offerDetailsTextView);
            priceView = (TextView) itemView.findViewById(R.id.offerPriceTextView);
        }
    }

    private final List<ServiceOffer> offers;
    final ServiceOfferSubscriber listener;

    public OfferListAdapter(final List<ServiceOffer> offers, ServiceOfferSubscriber listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter reports no items and the RecyclerView asks
        // for no bindings.
        return (offers == null) ? 0 : offers.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                       final int position) {
        final OfferViewHolder holder = (OfferViewHolder) viewHolder;
        final ServiceOffer offer = this.offers.get(position);

        holder.detailsView.setText(offer.getOfferDescription());
        holder.headerView.setText(offer.getOfferHeader());
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a row reused from a priced offer would keep showing the old price.
        if (offer.hasPrice()) {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(offer.getFormattedPrice());
        }
        else {
            holder.priceView.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind, so a recycled row always opens the
        // offer it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // listener.view is read when the tap happens, not at bind time, so whichever view
                // the subscriber holds then receives the offer.
                listener.view.openOffer(offer);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                            final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_row_layout, parent, false);
        return new OfferViewHolder(view);
    }
}
