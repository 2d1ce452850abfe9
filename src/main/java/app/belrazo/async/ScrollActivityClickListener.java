/*
 * Dispatches taps on the scrollable content page by kind: switch orientation, toggle collect,
 * close, or show and hide the on-screen controls. Kind 3 is the one the auto-scroll listener
 * attaches to the scroll view. The collect action needs a passed login check and a non-empty pk
 * before it starts collectOrUnCollect in the activity's lifecycle scope.
 */
package app.belrazo.async;

import com.garrera.guitok.R;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.constraintlayout.widget.Group;

import app.avatar.UserManager;
import com.garrera.guitok.fun.belrazo.ScrollableBelraZoContentActivity;

public final class ScrollActivityClickListener implements View.OnClickListener {
    public final ScrollableBelraZoContentActivity activity;
    public final int kind;

    @Override
    public final void onClick(View it) {
        // kind 0 switches orientation, 1 runs the collect action, 2 closes the page, any other kind shows or hides the controls.
        if (kind == 0) {
            ScrollableBelraZoContentActivity this$0 = activity;
            int i = ScrollableBelraZoContentActivity.DEFAULT_FLAG;
            // Orientation 1 is ORIENTATION_PORTRAIT. From portrait, the page requests landscape
            // (0) and shows the auto-scroll label; otherwise it goes back to portrait (1) and
            // hides the label.
            if (this$0.getResources().getConfiguration().orientation == 1) {
                this$0.getBinding().ivOrientation.setImageResource(R.mipmap.ic_orientation_landscape);
                this$0.setRequestedOrientation(0);
                View autoScroll = this$0.getBinding().tvAutoScroll;
                autoScroll.setVisibility(0);
                return;
            }
            this$0.getBinding().ivOrientation.setImageResource(R.mipmap.ic_orientation_portrait);
            this$0.setRequestedOrientation(1);
            View autoScroll = this$0.getBinding().tvAutoScroll;
            autoScroll.setVisibility(8);
        } else if (kind == 1) {
            ScrollableBelraZoContentActivity this$0 = activity;
            int i = ScrollableBelraZoContentActivity.DEFAULT_FLAG;
            if (!UserManager.Companion.getInstance().isLoginRequired(this$0)) {
                String str = this$0.pk;
                // A null or empty pk skips the request silently.
                if (!(str == null || str.length() == 0)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> CollectToggleCoroutineKt.collectOrUnCollect(this$0, cont));
                }
            }
        } else if (kind == 2) {
            ScrollableBelraZoContentActivity this$0 = activity;
            int i = ScrollableBelraZoContentActivity.DEFAULT_FLAG;
            this$0.finish();
        } else {
            ScrollableBelraZoContentActivity this$0 = activity;
            int i = ScrollableBelraZoContentActivity.DEFAULT_FLAG;
            Group group = this$0.getBinding().group;
            // Flips the group: VISIBLE (0) becomes GONE (8), and anything else, including
            // INVISIBLE, becomes VISIBLE.
            group.setVisibility(!(this$0.getBinding().group.getVisibility() == 0) ? 0 : 8);
            View autoScroll = this$0.getBinding().tvAutoScroll;
            // Reads the group again after the flip, so the label follows its new state: a visible
            // group turns GONE and takes the label with it.
            autoScroll.setVisibility((this$0.getBinding().group.getVisibility() == 0) ? 0 : 8);
        }
    }

    public ScrollActivityClickListener(ScrollableBelraZoContentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
