package app.search;

import androidx.lifecycle.MutableLiveData;

import app.callback.Producer;
import app.function.FunctionBase;

/**
 * Shared producer; each invoke returns a new MutableLiveData with no value set.
 */
public final class ResultLiveDataFactory extends FunctionBase implements Producer {
    public static final ResultLiveDataFactory INSTANCE = new ResultLiveDataFactory();

    public ResultLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
