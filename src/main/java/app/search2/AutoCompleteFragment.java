/*
 * Shows auto-completion keywords in a vertical RecyclerView and feeds a tapped keyword back into
 * the SearchViewModel that it shares with the hosting activity. The binding is built from the
 * layout root by BindingFactory through bindingDelegate. onFirstInit registers an item binder for
 * keyword beans on the MultiTypeAdapter, attaches that adapter, and observes the view model's
 * result LiveData with this fragment as lifecycle owner. Tapping an item sets the view model state
 * to 3 and then publishes the keyword as new input.
 */
package app.search2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AutoCompletionAdapter;
import app.base.LazyFragment;
import util.ItemCallback;
import app.preview.CallbackHolder;
import app.search.SearchViewModel;
import kotlinx.coroutines.Job;
import app.ui.binding.FragmentSearchAutoCompletionBinding;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.AutoCompletionKeywordsListBean;
import com.garrera.guitok.helper.ViewBindingExtensions;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动补全 fragment
 */
public final class AutoCompleteFragment extends LazyFragment {

    /**
     * 使用 viewBinding
     */
    public final ViewBindingExtensions.Companion.FragmentBindingDelegate<FragmentSearchAutoCompletionBinding> bindingDelegate
            = new ViewBindingExtensions.Companion.FragmentBindingDelegate<>(BindingFactory.INSTANCE);

    /**
     * Property reference handed to the binding delegate's getValue; index 0 is its only entry, and
     * both lookups in onFirstInit use it.
     */
    public static final KProperty[] bindingProperties = new KProperty[] {
            new PropertyReference1Impl(AutoCompleteFragment.class, "binding", "getBinding()Lcom/garrera/guitok/databinding/FragmentSearchAutoCompletionBinding;", 0)
    };

    public Job extraState;

    /**
     * 适配器
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * 数据列表
     */
    public final List<Object> items = new ArrayList<>();

    /**
     * Resolved on the first getValue call; the store and factory come from the hosting activity,
     * so this fragment gets the activity-scoped SearchViewModel rather than one of its own.
     */
    public final Lazy searchViewModel;

    public AutoCompleteFragment() {
        // BindingFactory expects this layout's root to be a FrameLayout holding a RecyclerView
        // with id recyclerView, otherwise binding fails.
        super(R.layout.fragment_search_auto_completion);
        searchViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this)
        );
    }

    /**
     * 初始化
     */
    @Override
    public void onFirstInit() {
        
        FragmentSearchAutoCompletionBinding binding = bindingDelegate.getValue(this, bindingProperties[0]);

        // 初始化 recyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 注册自动补全更项目
        AutoCompletionAdapter autoCompletionAdapter = new AutoCompletionAdapter(new ItemCallback(){

            @Override
            public void onClick(String t) {
                // The state is written before the LiveData value so that observers notified
                // synchronously by setValue already see state 3; setValue must run on the main
                // thread, which holds for click callbacks.
                SearchViewModel viewModel = (SearchViewModel)searchViewModel.getValue();
                viewModel.state = 3;
                viewModel.getInputLiveData().setValue(t);
            }
        });

        // Only AutoCompletionKeywordsBean items get a binder, so every entry shown by this adapter
        // must be of that class.
        adapter.register(AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean.class, autoCompletionAdapter);

        // 托管
        bindingDelegate.getValue(this, bindingProperties[0]).recyclerView.setAdapter(adapter);

        ((SearchViewModel) searchViewModel.getValue())
                .getResultLiveData()
                .observe(this,new CallbackHolder(this));
    }

    /**
     * Function from the layout root view to the binding object, used by bindingDelegate; it keeps
     * no state, so one shared instance is enough.
     */
    public static final class BindingFactory extends FunctionReferenceImpl implements Function1 {
        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(1, FragmentSearchAutoCompletionBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentSearchAutoCompletionBinding;", 0);
        }

        @Override
        public Object invoke(Object value) {
            View p0 = (View) value;
            int recyclerViewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0, recyclerViewId);
            if (recyclerView == null) {
                String resourcePackageName = p0.getResources().getResourceName(recyclerViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourcePackageName));
            } else {
                // The root view is cast directly, so a layout whose root is not a FrameLayout
                // fails here with ClassCastException.
                FragmentSearchAutoCompletionBinding binding = new FragmentSearchAutoCompletionBinding((FrameLayout) p0, recyclerView);
                return binding;
            }
        }
    }

    /**
     * Supplies the activity's default ViewModel factory; requireActivity throws
     * IllegalStateException if the fragment is not attached when the view model is first read.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which is what scopes the view model to the activity
     * instead of this fragment.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
    }
}
