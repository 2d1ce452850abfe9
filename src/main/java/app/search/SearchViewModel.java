/*
 * Holds the search screen's shared state: three lazily created LiveData streams and a plain int
 * state code. The listeners and observers set and test that code to tell which step of a search is
 * running.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchViewModel extends ViewModel {
    public final Lazy inputLiveData = LazyKt.lazy(InputLiveDataFactory.INSTANCE);
    public final Lazy resultLiveData = LazyKt.lazy(ResultLiveDataFactory.INSTANCE);
    public final Lazy stateLiveData = LazyKt.lazy(StateLiveDataFactory.INSTANCE);
    /**
     * -1 is the idle value that the result observer and the back click return to after handling an
     * update.
     */
    public int state = -1;

    public final MutableLiveData<String> getResultLiveData() {
        return (MutableLiveData) this.resultLiveData.getValue();
    }

    public final MutableLiveData<String> getInputLiveData() {
        return (MutableLiveData) this.inputLiveData.getValue();
    }
}
