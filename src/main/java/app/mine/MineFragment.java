/*
 * Shows the profile screen as a multi-type list holding a header, sheet notes and an empty
 * placeholder, with pull-to-refresh. onFirstInit registers with EventBus and wires the list, and
 * its autoRefresh leads through onRefresh to loadData, which starts MineRefreshAction. A
 * LoginEvent either triggers the same refresh or, after a logout, rebuilds the items locally as a
 * header plus a placeholder. The sheet-note delegate keeps a music player and an audio wave:
 * onPause clicks the wave's play control, and onDestroyView releases the player and unregisters
 * from EventBus.
 */
package app.mine;

import com.garrera.guitok.R;
import android.util.Log;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.UserManager;
import app.base.LazyFragment;
import app.event.LoginEvent;
import app.mine.ui.EmptyResultDelegate;
import app.mine.ui.MineHeaderDelegate;
import app.mine.ui.fun.mine.holderdelegate.MineRootSheetNoteDelegate;
import app.ui.binding.MineBinding;
import com.garrera.guitok.bean.MineRootHeaderModel;
import com.garrera.guitok.bean.SheetNoteBean;
import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.helper.ViewBindingExtensions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public final class MineFragment extends LazyFragment {

    public final ViewBindingExtensions.Companion.FragmentBindingDelegate bindingDelegate =
            new ViewBindingExtensions.Companion.FragmentBindingDelegate<>(MineBindingFactory.INSTANCE);

    public final MineBinding getBinding() {
        return (MineBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public static final KProperty[] bindingProperties = {
            new PropertyReference1Impl(MineFragment.class, "binding",
                    "getBinding()Lcom/garrera/guitok/databinding/FragmentMineBinding;", 0)
    };

    // multi-type adapter built with its default arguments
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Kept as a field so onPause and onDestroyView can reach its player and wave; it is null
     * before onFirstInit and after onDestroyView.
     */
    public MineRootSheetNoteDelegate sheetBinder;

    /**
     * The same list object is cleared and refilled by onMessageEvent, then handed to the adapter.
     */
    public final List<Object> items = new ArrayList<>();

    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    @Override
    public void onFirstInit() {
        // Registering here lets login events arrive; it pairs with the unregister call in
        // onDestroyView.
        EventBus.getDefault().register(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((SmartRefreshLayout) refreshLayout).finishLoadMore();
            }
        });
        // Three row types are registered: the header model, sheet notes through the kept delegate,
        // and the placeholder value.
        this.adapter.register(MineRootHeaderModel.class, new MineHeaderDelegate());
        sheetBinder = new MineRootSheetNoteDelegate();
        this.adapter.register(SheetNoteBean.class, sheetBinder);
        this.adapter.register(MineHeaderDelegate.PlaceholderType.class, new EmptyResultDelegate());
        getBinding().recyclerView.setAdapter(this.adapter);
        // autoRefresh fires onRefresh, which calls loadData for the first load.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released before the reference is dropped, and the null checks make a
        // repeated call do nothing.
        if (sheetBinder != null) {
            if (sheetBinder.getMusicPlayer() != null) {
                sheetBinder.getMusicPlayer().release();
                sheetBinder.setMusicPlayer(null);
            }
            sheetBinder = null;
        }
        // After this call EventBus stops delivering login events to this fragment.
        EventBus.getDefault().unregister(this);
    }

    // starts MineRefreshAction as a coroutine bound to this fragment's view
    private void loadData() {
        new MineRefreshAction(this).launchIn(getViewLifecycleOwner());
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the adapter and view calls
     * below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(@NonNull final LoginEvent event) {
        // Only a logout that leaves no signed-in user skips the reload; every other event, or a
        // logout while still logged in, refreshes via refreshLayout.autoRefresh().
        if (event.isSuccess) {
            if (!UserManager.Companion.getInstance().isLoggedIn()) {
                // show only the header and an empty placeholder instead of reloading
                this.items.clear();
                this.items.add(
                        new MineRootHeaderModel(CollectionsKt.emptyList(), UserManager.Companion.getInstance().getUserInfo()));
                this.items.add(MineHeaderDelegate.PlaceholderType.EmptyResult);
                adapter.setItems(items);
                // The whole list was replaced, so every row is rebound instead of only changed
                // ranges.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("MineFragment", "onPause: ");
        // Both checks are needed: sheetBinder is null before onFirstInit and after onDestroyView,
        // and the wave itself may be unset.
        if (sheetBinder != null && sheetBinder.getAudioWave() != null) {
            sheetBinder.getAudioWave().performPlayClick();
        }
    }

    /**
     * Builds the binding by hand, looking up the two required child views and throwing if either
     * is missing.
     */
    public static final class MineBindingFactory extends FunctionReferenceImpl implements Function1 {

        public static final MineBindingFactory INSTANCE = new MineBindingFactory();

        public MineBindingFactory() {
            super(1, MineBinding.class, "bind",
                    "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentMineBinding;",
                    0);
        }

        @Override
        public Object invoke(Object o) {
            View view = (View) o;
            // id tracks which child is being looked up so the error names it; if recyclerView is
            // found but refreshLayout is not, id is refreshLayout when the exception is built.
            int id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                if (refreshLayout != null) {
                    // The root view must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new MineBinding((LinearLayout) view, recyclerView, refreshLayout);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
