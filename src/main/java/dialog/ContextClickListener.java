/*
 * Click handler that creates the shared ContextAction on first use and runs it with the clicked
 * view's context.
 */
package dialog;

import android.view.View;

import action.ContextAction;

import kotlin.jvm.internal.Intrinsics;

public final class ContextClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (ContextAction.instance == null) {
            ContextAction.instance = new ContextAction();
        }
        ContextAction.instance.perform(view.getContext());
    }
}
