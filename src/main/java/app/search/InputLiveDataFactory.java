package app.search;

import androidx.lifecycle.MutableLiveData;

import app.callback.Producer;
import app.function.FunctionBase;

/**
 * Shared producer; each invoke returns a new MutableLiveData with no value set.
 */
public final class InputLiveDataFactory extends FunctionBase implements Producer {
    public static final InputLiveDataFactory INSTANCE = new InputLiveDataFactory();

    public InputLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
