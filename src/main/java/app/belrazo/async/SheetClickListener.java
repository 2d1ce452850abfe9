/*
 * Click handler for the sheet detail screen whose action code picks the behavior. Action 0 closes
 * the activity; any other value toggles collection, but only after a login check. The toggle runs
 * as a coroutine in the activity's lifecycle scope.
 */
package app.belrazo.async;

import android.app.Activity;
import android.view.View;

import com.garrera.guitok.fun.belrazo.BelraZoDetailActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import app.avatar.UserManager;

public final class SheetClickListener implements View.OnClickListener {
    public final BelraZoDetailActivity activity;
    public final int action;

    public SheetClickListener(BelraZoDetailActivity belraZoDetailActivity, int action) {
        this.action = action;
        this.activity = belraZoDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched; every other action value falls through to the default branch.
        switch (this.action) {
            case 0:
                Activity activity = this.activity;
                int i = BelraZoDetailActivity.initialPage;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                BelraZoDetailActivity activity2 = this.activity;
                // When needsLogin returns true the click ends here and no coroutine is started.
                if (UserManager.Companion.getInstance().needsLogin(activity2)) {
                    return;
                }
                int i2 = BelraZoDetailActivity.initialPage;
                // Tying the coroutine to the lifecycle scope cancels it when the activity is
                // destroyed, so it cannot outlive the screen.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> CollectToggleTaskKt.collectOrUnCollect(activity2, cont));
                return;
        }
    }
}
