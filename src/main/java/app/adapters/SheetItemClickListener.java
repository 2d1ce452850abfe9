/*
 * Handles taps on sheet rows from BelraZoAdapter and BelraZoAdapter2, keeping each row's objects
 * in three untyped fields that onClick casts back according to kind. For kind 0, a tap in edit
 * mode toggles the row's selection in the adapter's selectedPks and selectedPositions and flips
 * the check icon. Outside edit mode, it opens BelraZoDetailActivity for the sheet's pk. For kind
 * 1, it launches a coroutine on the host activity's lifecycle scope that runs
 * ToggleFavoriteJobKt.toggleFavorite with the item, adapter and binding.
 */
package app.adapters;

import com.garrera.guitok.R;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.fun.belrazo.BelraZoDetailActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.binding.AudioWaveItemBinding;
import app.ui.binding.ItemBelraZoBinding;

/**
 * One class serves two row types. kind selects how source, target and owner are cast: 0 for
 * BelraZoAdapter rows, 1 for BelraZoAdapter2 rows.
 */
public final class SheetItemClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor chosen; onClick branches on it, and the cast of each field depends
     * on it.
     */
    public final int kind;

    public final Object source;
    public final Object target;
    public final Object owner;

    /**
     * Used by BelraZoAdapter rows; the holder is stored rather than a bean so the sheet bound at
     * click time is used.
     */
    public SheetItemClickListener(BelraZoAdapter belraZoAdapter, BelraZoAdapter.BelraZoViewHolder belraZoViewHolder,
                                  AudioWaveItemBinding audioWaveItemBinding) {
        kind = 0;
        this.source = belraZoAdapter;
        this.target = belraZoViewHolder;
        this.owner = audioWaveItemBinding;
    }

    /**
     * Used by BelraZoAdapter2 rows; here the bean itself is captured, so the item is fixed when
     * the listener is made.
     */
    public SheetItemClickListener(ItemBelraZoBinding itemBelraZoBinding, BelraZoBean belraZoBean, BelraZoAdapter2 belraZoAdapter) {
        this.kind = 1;
        this.source = itemBelraZoBinding;
        this.target = belraZoBean;
        this.owner = belraZoAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Activity activity = null;
        if (kind != 0) {
            {
                ItemBelraZoBinding itemBelraZoBinding = (ItemBelraZoBinding) source;
                BelraZoBean belraZoBean = (BelraZoBean) target;
                BelraZoAdapter2 belraZoAdapter = (BelraZoAdapter2) owner;

                Intrinsics.checkNotNullParameter(itemBelraZoBinding, "$this_run");
                Intrinsics.checkNotNullParameter(belraZoBean, "$item");
                Intrinsics.checkNotNullParameter(belraZoAdapter, "this$0");
                Context rootContext = itemBelraZoBinding.getRoot().getContext();
                // The favourite toggle runs only when the row's context is a BaseActivity;
                // otherwise the tap does nothing.
                BaseActivity baseActivity = ((rootContext instanceof BaseActivity) ? (BaseActivity) rootContext : null);
                if (baseActivity != null) {
                    // Launching on the activity's lifecycle scope cancels the job if the activity
                    // is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> ToggleFavoriteJobKt.toggleFavorite(baseActivity, belraZoBean, belraZoAdapter, itemBelraZoBinding, cont));
                }
            }
        } else {
            {
                BelraZoAdapter belraZoAdapter = (BelraZoAdapter) source;
                BelraZoAdapter.BelraZoViewHolder belraZoViewHolder = (BelraZoAdapter.BelraZoViewHolder) target;
                AudioWaveItemBinding audioWaveItemBinding = (AudioWaveItemBinding) owner;

                Intrinsics.checkNotNullParameter(belraZoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(belraZoViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(audioWaveItemBinding, "$this_run");
                // In edit mode the tap only changes selection; the icon is set directly here
                // because no rebind is requested.
                if (belraZoAdapter.editMode) {
                    if (belraZoAdapter.selectedPks.contains(belraZoViewHolder.sheet.getPk())) {
                        audioWaveItemBinding.action.setImageResource(R.mipmap.ic_unchecked);
                        belraZoAdapter.selectedPks.remove(belraZoViewHolder.sheet.getPk());
                        // Integer.valueOf makes this remove the matching value, not the element at
                        // that index.
                        belraZoAdapter.selectedPositions.remove(Integer.valueOf(belraZoViewHolder.getBindingAdapterPosition()));
                    } else {
                        audioWaveItemBinding.action.setImageResource(R.mipmap.ic_checked);
                        belraZoAdapter.selectedPks.add(belraZoViewHolder.sheet.getPk());
                        belraZoAdapter.selectedPositions.add(Integer.valueOf(belraZoViewHolder.getBindingAdapterPosition()));
                    }
                } else {
                    Context context = view.getContext();
                    // A view whose context is not an Activity cannot start the detail screen, so
                    // the tap is ignored.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        BelraZoDetailActivity.start(activity, belraZoViewHolder.sheet.getPk());
                    }
                }
            }
        }
    }
}
