/*
 * Drives the home screen. On first initialisation it registers for EventBus events, rounds several
 * cards, attaches one shared click listener to the header and card views, and builds three
 * horizontal lists backed by MultiType adapters: a three-row snapping grid and two single-row
 * lists. Home data is loaded once in a coroutine, and a later successful login reloads it. User
 * statistics arrive through updateUserInfo, which caches the browse duration and online days that
 * the stats dialog reads. resetUserInfo sets those values and their labels back to zero, and the
 * greeting is recomputed at setup and after every login event.
 */
package app.task

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.adapter2.BelraZoHolder
import app.adapter2.RankHolder
import app.adapter2.WikiListAdapter
import app.base.LazyFragment
import app.avatar.UserManager
import app.event.LoginEvent
import app.event.PromotionEvent
import app.helper.SheetSnapHelper
import app.media.RoundOutlineProvider
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.R
import com.garrera.guitok.bean.BelraZoBean
import com.garrera.guitok.bean.RankBean
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.bean.UserInfo
import com.garrera.guitok.bean.WikiBean
import com.garrera.guitok.databinding.FragmentHomeBinding
import com.garrera.guitok.`fun`.MainActivity
import com.garrera.guitok.`fun`.home.VipActivity
import com.garrera.guitok.`fun`.belrazo.BelraZoDetailActivity
import com.garrera.guitok.`fun`.belrazo.RankListActivity
import com.garrera.guitok.`fun`.search.SearchActivity
import com.garrera.guitok.`fun`.user.MyCollectSheetListActivity
import com.garrera.guitok.helper.ViewBindingExtensions.Companion.FragmentBindingDelegate
import dialog.InfoDialog
import java.util.Calendar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HomeFragment : LazyFragment(R.layout.fragment_home) {
    internal val binding by FragmentBindingDelegate(FragmentHomeBinding::bind)

    /**
     * Cached from the last user info so the stats dialog can show it without a request;
     * resetUserInfo sets it back to 0.
     */
    private var onlineDays = 0

    /**
     * Kept as received, so the dialog gets this raw value while the label shows it divided by 60.
     */
    private var sheetBrowseDurationToday = 0

    internal val sheetAdapter = MultiTypeAdapter()
    internal val wikiAdapter = MultiTypeAdapter()
    internal val rankAdapter = MultiTypeAdapter()

    /**
     * Target of the recent-collect card; while it is empty, tapping that card does nothing.
     */
    internal var sheetId = ""

    internal var currentPage = 1
    /**
     * Row count of the horizontal sheet grid, and also the divisor that turns an item position
     * into an indicator position.
     */
    internal val spanCount = 3

    override fun onFirstInit() {
        // Both subscriber methods below depend on this registration, which onDestroyView undoes.
        EventBus.getDefault().register(this)
        binding.clScoreContent.outlineProvider = RoundOutlineProvider(R.dimen.home_recommend_corner_radius)
        binding.clScoreContent.clipToOutline = true
        binding.clRecentCollect.outlineProvider = RoundOutlineProvider(R.dimen.home_recommend_corner_radius)
        binding.clRecentCollect.clipToOutline = true
        binding.ivRecentCollect.outlineProvider = RoundOutlineProvider(R.dimen.music_sheet_corner_radius)
        binding.ivRecentCollect.clipToOutline = true
        binding.llStatsInfo.setOnClickListener(clickListener)
        binding.llStats.setOnClickListener(clickListener)
        binding.llMyCollect.setOnClickListener(clickListener)
        binding.tvSign.setOnClickListener(clickListener)
        binding.ivSearch.setOnClickListener(clickListener)
        binding.tvChangeRecommend.setOnClickListener(clickListener)
        binding.tvBottomTab.setOnClickListener(clickListener)
        binding.tvRankList.setOnClickListener(clickListener)
        binding.clRecentCollect.setOnClickListener(clickListener)
        binding.ivVip.setOnClickListener(clickListener)
        updateGreeting()
        // In HORIZONTAL orientation the span count means rows, so items fill columns of three from
        // top to bottom.
        binding.sheetRecycler.layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.HORIZONTAL, false)
        val snapHelper = SheetSnapHelper()
        snapHelper.attach(binding.sheetRecycler)
        sheetAdapter.register(BelraZoBean::class.java, BelraZoHolder())
        binding.sheetRecycler.adapter = sheetAdapter
        binding.sheetRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The indicator only moves once scrolling settles. GridLayoutManager is a
                // LinearLayoutManager subclass, so this grid passes the type check. Example: first
                // visible position 7 gives 7 / 3 = 2, the third column.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        binding.sheetIndicator.setSelectPosition(firstVisibleItemPosition / spanCount)
                    }
                }
            }
        })
        binding.wikiRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        wikiAdapter.register(WikiBean::class.java, WikiListAdapter())
        binding.wikiRecycler.adapter = wikiAdapter
        binding.rankRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rankAdapter.register(RankBean::class.java, RankHolder())
        binding.rankRecycler.adapter = rankAdapter
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Guests get no request, and the refresh header is closed at once.
                if (UserManager.getInstance().isGuest) {
                    refreshLayout.finishRefresh()
                    return
                }

                // Bound to the view lifecycle, so the coroutine is cancelled with the view. The
                // request sends an empty map, and the refresh is finished even when updateUserInfo
                // receives null.
                viewLifecycleOwner.lifecycleScope.launch {
                    val map = HashMap<String, Any>()
                    val userInfo = ApiResult.parse<UserInfo>(ServiceLocator.getUserApi().fetchUserInfo(map))
                    updateUserInfo(userInfo)
                    binding.refreshLayout.finishRefresh()
                }
            }
        })
        // Initial home data load, which runs in the fragment's lifecycleScope rather than the
        // view's.
        lifecycleScope.launch {
            getHomeData()
        }
    }

    private fun updateGreeting() {
        val calendar = Calendar.getInstance()

        val hour = calendar[Calendar.HOUR_OF_DAY]
        // A when block takes the first matching branch, so hour 12 gets the first greeting, hours
        // 13 to 18 the second, and hours 19 to 5 the third.
        var greeting = when (hour) {
            in 6..12 -> {
                "上午好"
            }
            in 12..18 -> {
                "下午好"
            }
            else -> {
                "晚上好"
            }
        }
        // The nickname is prefixed only for a logged-in user with a non-empty nick; otherwise the
        // bare greeting is shown.
        if (UserManager.getInstance().isLogin && !UserManager.getInstance().userInfo.nick.isNullOrEmpty()) {
            greeting = UserManager.getInstance().userInfo.nick + "，" + " " + greeting
        }
        binding.tvGreeting.text = greeting
    }

    /**
     * One listener is dispatched by view id. The activity can be null while the fragment is
     * detached, which is why each branch checks it first.
     */
    internal val clickListener = View.OnClickListener { v: View ->
        val context = activity
        when (v.id) {
            R.id.ivSearch -> {
                context?.let {
                    val intent = Intent(it, SearchActivity::class.java)
                    it.startActivity(intent)
                }
            }
            R.id.tvRankList -> {
                context?.let {
                    val intent = Intent(it, RankListActivity::class.java)
                    it.startActivity(intent)
                }
            }
            // Unlike most other branches, this one performs no login check.
            R.id.tvChangeRecommend -> {
                lifecycleScope.launch {
                    changeRecommend()
                }
            }
            R.id.tvSign -> {
                if (context == null) {
                    return@OnClickListener
                }
                // When needLogin returns true the tap ends here. Otherwise the request sends the
                // user id under the key pk.
                if (UserManager.getInstance().needLogin(context)) {
                    return@OnClickListener
                }
                lifecycleScope.launch {
                    val map = HashMap<String, Any>()
                    map["pk"] = UserManager.getInstance().userId
                    val result = ApiResult.parse<ResultBean>(ServiceLocator.getUserApi().signIn(map))
                    // A null result and a false result flag are both reported as failure. On
                    // success the sign button is hidden.
                    if (result != null && result.result) {
                        ToastUtils.showToast("签到成功")
                        binding.tvSign.visibility = View.GONE
                    } else {
                        ToastUtils.showToast("签到失败")
                    }
                }
            }
            R.id.tvBottomTab -> {
                // Acts only when hosted by MainActivity, where it selects position 2 of the bottom
                // bar.
                if (context is MainActivity) {
                    context.binding.bar.setSelectPosition(2)
                }
            }
            R.id.clRecentCollect -> {
                if (TextUtils.isEmpty(sheetId)) {
                    return@OnClickListener
                }
                context?.let {
                    BelraZoDetailActivity.start(it, sheetId)
                }
            }
            R.id.llMyCollect -> {
                context?.let {
                    if (UserManager.getInstance().needLogin(it)) {
                        return@OnClickListener
                    }
                    val intent = Intent(it, MyCollectSheetListActivity::class.java)
                    it.startActivity(intent)
                }

            }
            R.id.llStatsInfo, R.id.llStats ->{
                context?.let {
                    if (UserManager.getInstance().needLogin(it)) {
                        return@OnClickListener
                    }
                    // The dialog receives the cached values, which stay 0 until user info arrives
                    // and again after a reset.
                    InfoDialog(it,sheetBrowseDurationToday,onlineDays).show()
                }
            }
            R.id.ivVip, R.id.ivPromotion -> {
                context?.let {
                    if (UserManager.getInstance().needLogin(it)) {
                        return@OnClickListener
                    }
                    VipActivity.start(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // A failed login event changes nothing but the greeting. A successful one reloads data
        // when logged in, or clears the stats otherwise.
        if (event.isSuccess) {
            if (UserManager.getInstance().isLogin) {
                lifecycleScope.launch {
                    getHomeData()
                }
            } else {
                resetUserInfo()
            }

        }
        updateGreeting()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PromotionEvent) {
        // Hides the promotion image whatever the event carries.
        binding.ivPromotion.visibility = View.GONE
    }

    /**
     * A null argument leaves every field and label unchanged. The sign button is only ever hidden
     * here; resetUserInfo is what shows it again.
     */
    fun updateUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            sheetBrowseDurationToday = it.sheetBrowseDurationToday
            onlineDays = it.onlineDays
            if (it.todaySignin) {
                binding.tvSign.visibility = View.GONE
            }
            // Example: a value of 125 gives 125 / 60 = 2, shown as "2"; 90000 gives 1500, shown as
            // "1k".
            binding.tvSheetDuration.text = formatCount((it.sheetBrowseDurationToday / 60).toLong())
            binding.tvOnlineDays.text = it.onlineDays.toString()
            binding.tvFavorites.text = formatCount(it.sheetFavorites.toLong())
        }

    }

    /**
     * Returns the stats to the logged-out state, making the sign button tappable again.
     */
    fun resetUserInfo() {
        sheetBrowseDurationToday = 0
        onlineDays = 0
        binding.tvSign.visibility = View.VISIBLE
        binding.tvSheetDuration.text = "0"
        binding.tvOnlineDays.text = "0"
        binding.tvFavorites.text = "0"
    }


    /**
     * Integer division truncates without decimals, so 999 gives "999", 1000 gives "1k" and 2999
     * gives "2k"; negative numbers are printed unchanged.
     */
    fun formatCount(num: Long): String {
        return if (num >= 1000) {
            "${num / 1000}k"
        } else {
            num.toString()
        }
    }
}
