/*
 * Supplies the concrete holders: item views get an ItemViewHolderImpl and row views a
 * RowViewHolderImpl, each wrapping the given view.
 */
package unnamed;

import android.view.View;

class ViewHolderFactory extends ViewPropertiesImpl {
    @Override
    public final ItemViewHolder createItemViewHolder(View itemView) {
        return new ItemViewHolderImpl(itemView);
    }

    @Override
    public final RowViewHolder createRowViewHolder(View itemView) {
        return new RowViewHolderImpl(itemView);
    }
}
