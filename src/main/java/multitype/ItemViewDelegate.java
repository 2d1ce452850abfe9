/*
 * Base for a per-type row binder in a multi-type RecyclerView adapter. Subclasses create and bind
 * view holders, and the adapter field refers back to the owning MultiTypeAdapter.
 */
package multitype;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

public abstract class ItemViewDelegate<T, VH extends RecyclerView.ViewHolder> {
    public MultiTypeAdapter adapter;

    public abstract void onBindViewHolder(VH vh, T t);

    /**
     * By default payloads are ignored and a full bind runs; override this to apply partial
     * updates.
     */
    public void onBindViewHolderWithPayloads(VH vh, T t, List<? extends Object> list) {
        onBindViewHolder(vh, t);
    }

    public abstract VH onCreateViewHolder(Context context, ViewGroup viewGroup);

    public void onViewAttachedToWindow(VH vh) {
    }

    public void onViewDetachedFromWindow(VH vh) {
    }
}
