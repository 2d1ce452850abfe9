package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.preview.e_2;

public final class ViewInflater {

    // Checks the named arguments for null, then inflates the layout.
    public static View inflate(Context context, String contextName, ViewGroup parent, String parentName,
            Context inflaterContext, int layoutId, ViewGroup root, boolean attachToRoot) {
        e_2.h(context, contextName);
        e_2.h(parent, parentName);
        // Inflates with inflaterContext, not the checked context; with attachToRoot false the new
        // view is returned unattached.
        return LayoutInflater.from(inflaterContext).inflate(layoutId, root, attachToRoot);
    }

}
