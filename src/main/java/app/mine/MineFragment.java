package app.mine;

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
import app.mine.ui.MineSheetNoteDelegate;
import app.ui.binding.MineBinding;
import com.garrera.guitok.bean.MineRootHeaderModel;
import com.garrera.guitok.bean.SheetNoteBean;
import com.garrera.guitok.helper.ViewBindingExtensions$Companion$FragmentBindingDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import g9.l_2;
import h9.h_2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list of a header, sheet notes and an optional empty placeholder, reloaded on refresh and on
 * LoginEvent.
 */
public final class MineFragment extends LazyFragment {

    public final ViewBindingExtensions$Companion$FragmentBindingDelegate bindingDelegate =
            new ViewBindingExtensions$Companion$FragmentBindingDelegate<>(MineBindingFactory.INSTANCE);

    public final MineBinding getBinding() {
        return (MineBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public static final m9.f_2[] bindingProperties = {
            new h9.l_2(MineFragment.class, "binding",
                    "getBinding()Lcom/garrera/guitok/databinding/FragmentMineBinding;", 0)
    };

    // multi-type adapter built with its default arguments
    public final e4.e_2 adapter = new e4.e_2(null, 0, null, 7);
    public MineSheetNoteDelegate sheetBinder;

    public final List<Object> items = new ArrayList<>();

    public MineFragment() {
        super(2131427476);
    }

    @Override
    public void onFirstInit() {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().refreshLayout.z(new n8.f_2() {
            @Override
            public void b(@NonNull k8.f_2 refreshLayout) {
                loadData();
            }

            @Override
            public void a(@NonNull k8.f_2 refreshLayout) {
                ((SmartRefreshLayout) refreshLayout).l();
            }
        });
        this.adapter.d(MineRootHeaderModel.class, new MineHeaderDelegate());
        // Kept in a field so onPause and onDestroyView can reach its musicPlayer and audioWave.
        sheetBinder = new MineSheetNoteDelegate();
        this.adapter.d(SheetNoteBean.class, sheetBinder);
        // Needed because the logged-out branch of onMessageEvent inserts EmptyResult, which no
        // other delegate binds.
        this.adapter.d(MineHeaderDelegate.PlaceholderType.class, new EmptyResultDelegate());
        getBinding().recyclerView.setAdapter(this.adapter);
        getBinding().refreshLayout.k();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the player before dropping the binder so it doesn't outlive the view; once
        // sheetBinder is null, onPause skips its wave.
        if (sheetBinder != null) {
            if (sheetBinder.musicPlayer != null) {
                sheetBinder.musicPlayer.release();
                sheetBinder.musicPlayer = null;
            }
            sheetBinder = null;
        }
        EventBus.getDefault().unregister(this);
    }

    // starts MineRefreshAction as a coroutine bound to this fragment
    private void loadData() {
        w8.e_2
                .d(w1.b_2.m(this), null, null, new MineRefreshAction(this, null), 3, null);
    }

    /**
     * Delivered on the main thread because the handler edits items and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(@NonNull final LoginEvent event) {
        // Only a logout that leaves no signed-in user skips the reload; every other event, or a
        // logout while still logged in, refreshes via k().
        if (event.loggedOut) {
            if (!UserManager.Companion.getInstance().isLoggedIn()) {
                // show only the header and an empty placeholder instead of reloading
                this.items.clear();
                this.items.add(
                        new MineRootHeaderModel(w8.l_2.a, UserManager.Companion.getInstance().getUserInfo()));
                this.items.add(MineHeaderDelegate.PlaceholderType.EmptyResult);
                // The list is rebuilt from scratch, so the whole data set is announced as changed.
                adapter.e(items);
                adapter.notifyDataSetChanged();
                return;
            }
        }
        getBinding().refreshLayout.k();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("MineFragment", "onPause: ");
        // Skipped when no binder or wave exists, including after onDestroyView.
        if (sheetBinder != null && sheetBinder.audioWave != null) {
            sheetBinder.audioWave.performPlayClick();
        }
    }

    public static final class MineBindingFactory extends h_2 implements l_2 {

        public static final MineBindingFactory INSTANCE = new MineBindingFactory();

        public MineBindingFactory() {
            super(1, MineBinding.class, "bind",
                    "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentMineBinding;",
                    0);
        }

        @Override
        public Object f(Object o) {
            View view = (View) o;
            // id tracks the lookup tried last, so the exception names whichever required child is
            // missing: recyclerView first, then refreshLayout.
            int id = 2131231462;
            RecyclerView recyclerView = (RecyclerView) d.e_2.o(view, 2131231462);
            if (recyclerView != null) {
                id = 2131231470;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d.e_2.o(view, 2131231470);
                if (refreshLayout != null) {
                    // The root must be a LinearLayout, otherwise this cast fails.
                    return new MineBinding((LinearLayout) view, recyclerView, refreshLayout);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
