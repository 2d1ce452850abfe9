/*
 * Renders a row holding a horizontal list of rank tiles. Each row holder sets up its nested
 * RecyclerView once, with a LinearLayoutManager and a MultiTypeAdapter mapping RankBean to
 * RankAdapter. Each bind of a RankBeanListModel only swaps the nested adapter's items. Holder
 * creation inflates R.layout.item_rank_list and fails, naming R.id.recyclerViewRank, if the layout
 * lacks that view.
 */
package app.adapters;

import com.garrera.guitok.R;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.RankBean;
import com.garrera.guitok.bean.RankBeanListModel;

import app.adapter2.ViewInflater;
import app.ui.binding.RelativeListItemBinding;
import androidx.viewbinding.ViewBindings;
import com.drakeet.multitype.MultiTypeAdapter;

public final class RankListAdapter extends ItemViewDelegate {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        RankListViewHolder holder = (RankListViewHolder) viewHolder;
        RankBeanListModel item = (RankBeanListModel) data;
        // Each bind replaces the nested adapter's items with this row's posts and redraws them.
        holder.rankAdapter.setItems(item.getPosts());
        // Without notifyDataSetChanged, the nested list would keep drawing the previous row's
        // tiles after a rebind.
        holder.rankAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_rank_list, parent, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewRank);
        // The null check stops creation early, and the message carries the resource name of
        // R.id.recyclerViewRank.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerViewRank);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeListItemBinding inflateRoot = new RelativeListItemBinding((RelativeLayout) view, recyclerView, 1);
        return new RankListViewHolder(inflateRoot);
    }

    public static final class RankListViewHolder extends RecyclerView.ViewHolder {
        /**
         * There is one nested adapter per row, created in the constructor and kept across binds.
         */
        public final MultiTypeAdapter rankAdapter;

        public RankListViewHolder(RelativeListItemBinding relativeListItemBinding) {
            super(relativeListItemBinding.getRoot());
            this.rankAdapter = new MultiTypeAdapter();

            RecyclerView recyclerView = relativeListItemBinding.recyclerView;

            // Orientation 0 is horizontal, and false keeps the normal item order.
            LinearLayoutManager lm = new LinearLayoutManager(relativeListItemBinding.getRoot().getContext(), 0, false);
            recyclerView.setLayoutManager(lm);
            // Only RankBean has a delegate here, and RankAdapter draws each tile.
            this.rankAdapter.register(RankBean.class, new RankAdapter());

            recyclerView.setAdapter(this.rankAdapter);
        }
    }
}
