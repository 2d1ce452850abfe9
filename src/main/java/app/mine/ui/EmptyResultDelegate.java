/*
 * Supplies the placeholder row for a MultiType list. It inflates item_empty_result, requires its
 * tv_title child and wraps the views in an EmptyResultHolder. Binding sets nothing, so the row
 * shows only what the layout itself holds.
 */
package app.mine.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.R;
import com.drakeet.multitype.ItemViewDelegate;

import app.ui.binding.FlowItemBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyResultDelegate extends ItemViewDelegate {
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_result, parent, false);
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        // A missing title fails fast with its resource name instead of yielding a binding with a
        // null view.
        if (title == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout or the cast throws.
        FlowItemBinding binding = new FlowItemBinding((LinearLayout) view, title, 0);
        return new EmptyResultHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, 
                                 Object item) {
        // 占位项没有需要绑定的数据；
    }
    
    public static final class EmptyResultHolder extends RecyclerView.ViewHolder {
        
        /**
         * The holder keeps no reference to the binding, since nothing is ever rebound.
         */
        public EmptyResultHolder(FlowItemBinding binding) {
            super(binding.getContainer());
        }
    }
}
