/*
 * Gives the item delegates one inflation helper that fails with the supplied parameter names when
 * context or parent is null.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {

    // Checks the named arguments for null, then inflates the layout.
    public static View inflate(Context context, String contextName, ViewGroup parent, String parentName,
            Context inflaterContext, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(parent, parentName);
        // root and attachToRoot go straight to LayoutInflater.
        return LayoutInflater.from(inflaterContext).inflate(layoutId, root, attachToRoot);
    }

}
