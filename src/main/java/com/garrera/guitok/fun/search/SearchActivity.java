/*
 * Runs the search screen, which has a text field at the top and one container that switches
 * between three tagged fragments: recommendations, auto-completion suggestions and results. The
 * view binding and a SearchViewModel are created lazily on first access. onCreate wires text,
 * focus, editor-action and click listeners plus two LiveData observers to them. Typing switches
 * the container to recommendations when the text is empty and to suggestions otherwise, and pushes
 * the typed text into the view model's result LiveData. showRecommend, showAutoCompletion and
 * showResult share the same fragment tags, and each builds one transaction that moves the
 * container to its own fragment.
 */
package com.garrera.guitok.fun.search;

import com.garrera.guitok.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import tools.ViewBindingInitializer;

import kotlin.jvm.internal.Intrinsics;

import com.garrera.guitok.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.ui.binding.SearchBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;


import timber.log.Timber;

import app.search.SearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.SearchFocusListener;
import app.search.SearchObserver;
import app.search.SearchViewModel;

import app.search2.AutoCompleteFragment;
import app.search2.SearchRecommendFragment;
import app.search2.SearchResultFragment;

import app.media.CircleOutlineProvider;

public final class SearchActivity extends BaseActivity {
    public static final int NO_REQUEST = 0;
    public final Lazy binding;
    public String keyword;
    public final Lazy viewModel;

    public enum SearchEmptyState {
        SearchEmptyResult("没有找到相关琴谱，换个词试试吧", true);

        /**
         * Builds a new array on each call, so a caller may change the returned array without
         * affecting any other caller.
         */
        public static final SearchEmptyState[] allValues() {
            return new SearchEmptyState[]{SearchEmptyResult};
        }

        SearchEmptyState(String str, boolean z) {
        }
    }

    /**
     * Each tab carries a display label and a showHistory flag; only SearchHistory has showHistory
     * set to true.
     */
    public enum SearchTab {
        SearchHistory("历史搜索", true),
        HotRank("曲谱热搜", false);
        public final String label;
        public final boolean showHistory;

        public static final SearchTab[] allValues() {
            return new SearchTab[]{SearchHistory, HotRank};
        }

        SearchTab(String str, boolean z) {
            this.label = str;
            this.showHistory = z;
        }
    }

    /**
     * Swaps the back icon for the cancel text. 8 is View.GONE, which takes the icon out of the
     * layout, and 0 is View.VISIBLE.
     */
    public final void showCancelButton() {
        ImageView imageView = getBinding().ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBack");
        imageView.setVisibility(8);
        TextView textView = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCancel");
        textView.setVisibility(0);
    }

    /**
     * Reverse of showCancelButton: the back icon comes back and the cancel text is taken out of
     * the layout.
     */
    public final void hideCancelButton() {
        ImageView imageView = getBinding().ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBack");
        imageView.setVisibility(0);
        TextView textView = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCancel");
        textView.setVisibility(8);
    }

    public SearchActivity() {
        SearchBindingInflater searchBindingInflater = SearchBindingInflater.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(searchBindingInflater, "inflate");
        // LazyThreadSafetyMode.NONE means the lazy value has no locking, so the binding should
        // only be read from one thread, the main thread where the activity callbacks run.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer((Function1) searchBindingInflater, this));
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        // Nothing is created here. On the first getViewModel call, ViewModelLazy looks in the
        // activity's ViewModelStore for a SearchViewModel and, if none is stored, builds one with
        // the default factory, so the same instance survives configuration changes.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(this), defaultFactoryProvider);
        // The keyword starts as an empty string rather than null.
        this.keyword = "";
    }

    public final SearchBinding getBinding() {
        return (SearchBinding) this.binding.getValue();
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    /**
     * Clears focus first, then asks the input method service to hide the keyboard for the field's
     * window. If the service is not an InputMethodManager, nothing is hidden.
     */
    public final void hideKeyboard() {
        getBinding().etSearch.clearFocus();
        EditText editText = getBinding().etSearch;
        if (editText != null) {
            Object systemService = editText.getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = null;
            if ((systemService instanceof InputMethodManager) && (inputMethodManager = (InputMethodManager) systemService) == null) {
                return;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * The field is made focusable and given focus before showSoftInput, because the input method
     * only opens the keyboard for a view that holds focus.
     */
    public final void showKeyboard() {
        getBinding().etSearch.setFocusable(true);
        getBinding().etSearch.setFocusableInTouchMode(true);
        getBinding().etSearch.requestFocus();
        EditText editText = getBinding().etSearch;
        if (editText != null) {
            Object systemService = editText.getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = null;
            if ((systemService instanceof InputMethodManager) && (inputMethodManager = (InputMethodManager) systemService) == null) {
                return;
            }
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the binding here triggers the lazy inflation. Its root must be the content view
        // before any fragment transaction targets fl_container inside it.
        setContentView(getBinding().root);
        // Recommendations come first because the field starts empty and the text watcher added
        // below only reacts to later changes.
        showRecommend();
        showKeyboard();
        // Both observers are SearchObserver instances tied to this activity's lifecycle; they
        // differ only in the second argument, 0 for the input LiveData and 1 for the state
        // LiveData.
        getViewModel().getInputLiveData().observe(this, new SearchObserver(this, 0));
        ((MutableLiveData<Boolean>) getViewModel().stateLiveData.getValue()).observe(this, new SearchObserver(this, 1));
        SearchBinding searchBinding = getBinding();
        View view = searchBinding.llInput;
        Intrinsics.checkNotNullExpressionValue(view, "llInput");
        // setClipToOutline is what makes the circle outline actually cut the input row's drawn
        // content, not just its shadow.
        view.setOutlineProvider(new CircleOutlineProvider());
        view.setClipToOutline(true);
        // The screen starts with the cancel text visible in place of the back icon.
        showCancelButton();
        searchBinding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        EditText editText = searchBinding.etSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "etSearch");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = String.valueOf(editable);
                // String.valueOf turns a null Editable into the text "null", so only a really
                // empty field takes this branch, which restores recommendations and removes the
                // clear icon.
                if (text.length() == 0) {
                    SearchActivity.this.showRecommend();
                    ImageView clearView = SearchActivity.this.getBinding().ivClear;
                    Intrinsics.checkNotNullExpressionValue(clearView, "binding.ivClear");
                    clearView.setVisibility(8);
                    SearchActivity.this.showCancelButton();
                } else {
                    ImageView clearView = SearchActivity.this.getBinding().ivClear;
                    Intrinsics.checkNotNullExpressionValue(clearView, "binding.ivClear");
                    clearView.setVisibility(0);
                    // Only suggest while the user is typing, not for text set from elsewhere
                    if (SearchActivity.this.getViewModel().state == -1) {
                        // Example: typing "a" while state is -1 shows the suggestions fragment and
                        // sets the result LiveData to "a". With any other state, only the clear
                        // icon changes.
                        SearchActivity.this.showAutoCompletion();
                        SearchActivity.this.getViewModel().getResultLiveData().setValue(text);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // Focus handling receives the binding directly, and each click listener gets its own
        // index: 0 for the clear icon, 1 for back and 2 for cancel.
        searchBinding.etSearch.setOnFocusChangeListener(new SearchFocusListener(this, searchBinding));
        searchBinding.ivClear.setOnClickListener(new SearchClickListener(this, 0));
        searchBinding.ivBack.setOnClickListener(new SearchClickListener(this, 1));
        searchBinding.tvCancel.setOnClickListener(new SearchClickListener(this, 2));
    }

    /**
     * Looks up all three fragments by tag. If suggestions are already visible, it only logs and
     * returns, so repeated keystrokes do not build new transactions.
     */
    public final void showAutoCompletion() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Fragment recommendFragment = supportFragmentManager.findFragmentByTag("search_recommend");
        Fragment resultFragment = supportFragmentManager.findFragmentByTag("search_result");
        Fragment autoCompletionFragment = supportFragmentManager.findFragmentByTag("search_auto_completion");
        if (autoCompletionFragment != null && autoCompletionFragment.isVisible()) {
            Timber.tag("SearchActivity").i("自动联想页正在展示，无需再次展示" + autoCompletionFragment.isVisible() + autoCompletionFragment.isHidden() + autoCompletionFragment.isAdded());
            return;
        }
        // One transaction carries every step. Each other fragment that exists is passed to m. The
        // suggestions fragment is added into fl_container under its tag if it was never added, or
        // passed to f if it was. d() is called last.
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        if (recommendFragment != null) {
            Timber.tag("SearchActivity").i("推荐页隐藏");
            transaction.m(recommendFragment);
        }
        if (resultFragment != null) {
            Timber.tag("SearchActivity").i("结果页隐藏");
            transaction.m(resultFragment);
        }
        // A fragment found by its tag but not added is not reused; a new AutoCompleteFragment is
        // created instead.
        if (autoCompletionFragment == null || !autoCompletionFragment.isAdded()) {
            Timber.tag("SearchActivity").i("联想页添加");
            transaction.doAddOp(R.id.fl_container, new AutoCompleteFragment(), "search_auto_completion", 1);
        } else {
            Timber.tag("SearchActivity").i("联想页显示");
            transaction.f(autoCompletionFragment);
        }
        transaction.d();
    }

    /**
     * Same pattern with recommendations as the target. On the first call from onCreate no fragment
     * exists yet, so the only step is adding a new SearchRecommendFragment under
     * "search_recommend".
     */
    public final void showRecommend() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Fragment recommendFragment = supportFragmentManager.findFragmentByTag("search_recommend");
        // Unlike showAutoCompletion, this method looks up the other two fragments only after the
        // early return.
        if (recommendFragment != null && recommendFragment.isVisible()) {
            Timber.tag("SearchActivity").i("搜索首页正在展示，无需再次展示");
            return;
        }
        Fragment resultFragment = supportFragmentManager.findFragmentByTag("search_result");
        Fragment autoCompletionFragment = supportFragmentManager.findFragmentByTag("search_auto_completion");
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        if (resultFragment != null) {
            Timber.tag("SearchActivity").i("搜索结果页面隐藏");
            transaction.m(resultFragment);
        }
        if (autoCompletionFragment != null) {
            Timber.tag("SearchActivity").i("自动联想页面隐藏");
            transaction.m(autoCompletionFragment);
        }
        if (recommendFragment == null || !recommendFragment.isAdded()) {
            Timber.tag("SearchActivity").i("添加推荐页面");
            transaction.doAddOp(R.id.fl_container, new SearchRecommendFragment(), "search_recommend", 1);
        } else {
            Timber.tag("SearchActivity").i("展示推荐页面");
            transaction.f(recommendFragment);
        }
        transaction.d();
    }

    /**
     * Same pattern with results as the target. Example: once recommendations and suggestions were
     * both added, a call passes both to m and adds a new SearchResultFragment under
     * "search_result".
     */
    public final void showResult() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Fragment recommendFragment = supportFragmentManager.findFragmentByTag("search_recommend");
        Fragment resultFragment = supportFragmentManager.findFragmentByTag("search_result");
        if (resultFragment != null && resultFragment.isVisible()) {
            Timber.tag("SearchActivity").i("搜索结果页正在展示，无需再次展示");
            return;
        }
        Fragment autoCompletionFragment = supportFragmentManager.findFragmentByTag("search_auto_completion");
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        if (recommendFragment != null) {
            Timber.tag("SearchActivity").i("搜索推荐页隐藏");
            transaction.m(recommendFragment);
        }
        if (autoCompletionFragment != null) {
            Timber.tag("SearchActivity").i("搜索联想页隐藏");
            transaction.m(autoCompletionFragment);
        }
        // These tags must match the ones in the other two methods. A changed tag would miss the
        // existing fragment and add a second one to the container.
        if (resultFragment == null || !resultFragment.isAdded()) {
            Timber.tag("SearchActivity").i("搜索结果页添加");
            transaction.doAddOp(R.id.fl_container, new SearchResultFragment(), "search_result", 1);
        } else {
            Timber.tag("SearchActivity").i("搜索结果页显示");
            transaction.f(resultFragment);
        }
        transaction.d();
    }
}
