/*
 * Supplies a fresh, empty MutableLiveData each time invoke runs, serving as the lazy initializer
 * for the search view model's state stream.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateLiveDataFactory extends Lambda implements Function0 {
    public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
