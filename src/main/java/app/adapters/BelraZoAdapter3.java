/*
 * Renders a sheet-type entry as a title row: the entry's label goes into the title view, and the
 * date view is shown only when the entry is highlighted. onCreateViewHolder inflates the binding,
 * and the holder attaches one click listener to the date view when it is built. onBindViewHolder
 * then records the bound entry on that holder on every bind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.ui.ClickDispatcher;
import app.ui.binding.ItemTitleBinding;
import com.garrera.guitok.fun.belrazo.BelraZoFragment;
import com.drakeet.multitype.ItemViewDelegate;

public final class BelraZoAdapter3 extends ItemViewDelegate<BelraZoFragment.SheetType, BelraZoAdapter3.BelraZoViewHolder> {
    public String title;

    @Override
    public void onBindViewHolder(BelraZoAdapter3.BelraZoViewHolder holder, BelraZoFragment.SheetType item) {
        // The listener is attached once, in the holder's constructor, and is not replaced on
        // rebind. This field therefore tracks which entry a recycled holder shows now.
        holder.item = item;
        TextView textView = (TextView) holder.binding.title;
        textView.setText(item.label);
        TextView textView2 = (TextView) holder.binding.date;
        // GONE rather than INVISIBLE, so a row that is not highlighted reserves no space for the
        // date view.
        textView2.setVisibility(item.highlighted ? View.VISIBLE : View.GONE);
    }

    @Override
    public BelraZoAdapter3.BelraZoViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        ItemTitleBinding inflate = ItemTitleBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BelraZoViewHolder(inflate);
    }

    public final class BelraZoViewHolder extends RecyclerView.ViewHolder {
        public final ItemTitleBinding binding;
        public BelraZoFragment.SheetType item;
        public static final int viewType = 0;

        public BelraZoViewHolder(ItemTitleBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
            // Starts as Rank rather than null; the first bind replaces it.
            this.item = BelraZoFragment.SheetType.Rank;
            TextView textView = (TextView) binding.date;
            // The dispatcher gets this holder and the enclosing adapter. BelraZoAdapter3.this is
            // reachable only because this holder class is not static.
            textView.setOnClickListener(new ClickDispatcher(this, BelraZoAdapter3.this));
        }
    }
}
