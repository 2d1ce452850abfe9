/*
 * Renders a row that holds a horizontal, scrollable list of albums inside the outer MultiType
 * list. Each row holder sets up its nested RecyclerView once, with a MultiTypeAdapter that maps
 * AlbumBean items to AlbumAdapter. Binding a BelraZoRootBeanAlbumListModel only swaps that nested
 * adapter's items. Holder creation inflates R.layout.item_album_list and fails, naming the id, if
 * the layout lacks its recyclerView.
 */
package app.adapters;

import com.garrera.guitok.R;
import com.drakeet.multitype.MultiTypeAdapter;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.AlbumBean;
import com.garrera.guitok.bean.BelraZoRootBeanAlbumListModel;

import app.adapter2.ViewInflater;
import app.ui.binding.RelativeListItemBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumListAdapter2 extends ItemViewDelegate {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        AlbumListViewHolder holder = (AlbumListViewHolder) viewHolder;
        BelraZoRootBeanAlbumListModel item = (BelraZoRootBeanAlbumListModel) data;
        // Each bind replaces the nested adapter's items with this row's posts and redraws them.
        holder.albumAdapter.setItems(item.getPosts());
        // notifyDataSetChanged is needed because setItems only replaces the list. Without it, a
        // recycled row would keep drawing the previous row's albums.
        holder.albumAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_album_list, parent, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        // A layout without R.id.recyclerView stops creation with a NullPointerException naming
        // that id.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeListItemBinding inflateRoot = new RelativeListItemBinding((RelativeLayout) view, recyclerView, 0);
        return new AlbumListViewHolder(inflateRoot);
    }

    public static final class AlbumListViewHolder extends RecyclerView.ViewHolder {
        /**
         * There is one nested adapter per row holder, created with the holder and reused across
         * binds.
         */
        public final MultiTypeAdapter albumAdapter = new MultiTypeAdapter();

        public AlbumListViewHolder(RelativeListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            // horizontal list of albums
            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(itemBinding.getRoot().getContext(), 0, false));
            // Only AlbumBean has a delegate in this nested adapter, and AlbumAdapter draws each of
            // those items.
            albumAdapter.register(AlbumBean.class, new AlbumAdapter());
            itemBinding.recyclerView.setAdapter(albumAdapter);
        }
    }
}
