package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.delegate.LazyDelegates;
import app.lazy.LazyValue;

public final class SearchViewModel extends ViewModel {
    /**
     * Each LiveData is built on first access through its factory.
     */
    public final LazyValue inputLiveData = LazyDelegates.create(InputLiveDataFactory.INSTANCE);
    public final LazyValue resultLiveData = LazyDelegates.create(ResultLiveDataFactory.INSTANCE);
    public final LazyValue stateLiveData = LazyDelegates.create(StateLiveDataFactory.INSTANCE);
    /**
     * Search flow step; -1 is idle, and the listeners set 1 to 4 for the duration of a step.
     */
    public int state = -1;

    public final MutableLiveData<String> getResultLiveData() {
        return (MutableLiveData) this.resultLiveData.getValue();
    }

    public final MutableLiveData<String> getInputLiveData() {
        return (MutableLiveData) this.inputLiveData.getValue();
    }
}
