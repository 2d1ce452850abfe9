package app.search;

import androidx.lifecycle.MutableLiveData;

import app.callback.Producer;
import app.function.FunctionBase;

/**
 * Shared producer; each invoke returns a new MutableLiveData with no value set.
 */
public final class StateLiveDataFactory extends FunctionBase implements Producer {
    public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
