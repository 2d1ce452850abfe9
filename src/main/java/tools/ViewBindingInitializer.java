/*
 * Supplies an activity's binding on demand for a Kotlin Lazy. Unlike ext.viewBinding, it does not
 * set the content view.
 */
package tools;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Lazy initializer of an activity's view binding: inflates it with the activity's inflater. */
public final class ViewBindingInitializer<T> implements Function0<T> {
    public final Function1<? super LayoutInflater, ? extends T> inflater;
    public final Activity activity;

    public ViewBindingInitializer(Function1<? super LayoutInflater, ? extends T> inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public T invoke() {
        // Each invoke inflates a new binding with the activity's inflater; any caching is up to
        // the Lazy that wraps this.
        return inflater.invoke(activity.getLayoutInflater());
    }
}
