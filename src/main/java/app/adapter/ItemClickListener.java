/*
 * Click handler shared by both click targets of a BelraZo card. type selects the action. Type 0
 * opens the detail screen for the bean's pk. Any other type launches a coroutine in the host
 * activity's lifecycle scope, which runs SheetFavoriteToggle with the holder. The bean is read
 * from the holder at click time, not when the listener is created.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garrera.guitok.base.BaseActivity;
import com.garrera.guitok.fun.belrazo.BelraZoDetailActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemClickListener implements android.view.View.OnClickListener {

    /**
     * BelraZoHolder passes 0 for the row and 1 for the collect button; every non-zero value takes
     * the default branch.
     */
    public final int type;
    public final BelraZoAdapter.BelraZoHolder holder;

    public ItemClickListener(BelraZoAdapter.BelraZoHolder belraZoHolder, int i) {
        this.type = i;
        this.holder = belraZoHolder;
    }

    @Override
    public final void onClick(View view) {
        BelraZoAdapter.BelraZoHolder belraZoHolder = this.holder;
        int i = this.type;
        switch (i) {
            case 0:
                Context context2 = view.getContext();
                // If the view's context is not an Activity (for example, a wrapper context), the
                // click does nothing.
                Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
                if (activity != null) {
                    BelraZoDetailActivity.start(activity, belraZoHolder.bean.getPk());
                }
                return;
            default:
                Context context = view.getContext();
                BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                if (baseActivity != null) {
                    // lifecycleScope cancels the toggle coroutine when the activity is destroyed.
                    // It starts immediately (DEFAULT) on that scope's dispatcher. If the context
                    // is not a BaseActivity, nothing is launched.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> new SheetFavoriteToggle(baseActivity, belraZoHolder).invoke(cont));
                }
                return;
        }
    }

}
