/*
 * Hosts the four-tab main screen, where a bottom bar switches a ViewPager2 that keeps all four
 * fragments alive. Back must be pressed twice within two seconds to exit. The result of the
 * install-permission request from AppUpdater is handled here, and on resume a logged-in user's
 * info is refreshed at most once every two hours.
 */
package com.garrera.guitok.`fun`

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrera.guitok.R
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.UserInfo
import com.garrera.guitok.databinding.ActivityMainBinding
import com.garrera.guitok.`fun`.belrazo.BelraZoFragment
import com.garrera.guitok.widget.bottombar.BottomNavigationBar
import com.garrera.guitok.widget.bottombar.BottomNavigationEntity
import com.umeng.analytics.MobclickAgent
import app.task.HomeFragment
import kotlinx.coroutines.launch
import app.mine.MineFragment
import app.net.ApiResult
import app.net.ServiceLocator
import app.view.MapFactory
import app.media.ToastHolder
import app.base.AppUpdater
import app.avatar.UserManager
import wiki.WikiFragment

class MainActivity : BaseActivity() {

    /**
     * NONE skips synchronization, since the binding is only touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    private val tabItems = ArrayList<BottomNavigationEntity>()
    private val exitIntervalMs = 2000L
    /**
     * Starting at 0 means the first back press always shows the hint instead of exiting.
     */
    private var lastBackPressTime = 0L

    /**
     * Hands out the pre-built fragment instances by position instead of creating new ones.
     */
    private class FragmentPagerAdapter(private val fragments: List<Fragment>, activity: MainActivity)
        : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Assigned in onCreate; onActivityResult relies on it already being set.
     */
    private lateinit var updateApp:AppUpdater

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The install runs only if the user granted the permission and the system confirms that
        // installs are now allowed.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (packageManager.canRequestPackageInstalls()) {
                updateApp.installApk()
            }
        } else if (requestCode == 100) {
            try {
                if (!TextUtils.isEmpty("您必须授权安装才能更新")) {
                    // A single shared Toast is reused, so a new message replaces the current one
                    // instead of queuing behind it.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.instance, "", Toast.LENGTH_SHORT)
                    }
                    val toast = ToastHolder.toast!!
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setText("您必须授权安装才能更新")
                    toast.show()
                }
            } catch (e: Exception) {
                Log.e("ToastUtils", "error", e)
            }
        }
    }

    override fun onBackPressed() {
        // Example: a press at t=10000 shows the hint and records 10000. A second press at 11500 is
        // 1500 ms later, which is within 2000, so the app exits.
        if (System.currentTimeMillis() - lastBackPressTime > exitIntervalMs) {
            try {
                if (!TextUtils.isEmpty("再按一次退出程序")) {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(MyApp.instance, "", Toast.LENGTH_SHORT)
                    }
                    val toast = ToastHolder.toast!!
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setText("再按一次退出程序")
                    toast.show()
                }
            } catch (e: Exception) {
                Log.e("ToastUtils", "error", e)
            }
            lastBackPressTime = System.currentTimeMillis()
            return
        }
        // Lets the Umeng analytics SDK record the exit before the activity finishes.
        MobclickAgent.onKillProcess(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The tab order must match the fragment order below, because a selected position is passed
        // straight to the pager.
        tabItems.add(BottomNavigationEntity("首页", R.drawable.icon_tab_home_normal, R
            .drawable.icon_tab_home_selected))
        tabItems.add(BottomNavigationEntity("谱库",
            R.drawable.icon_tab_sheet_normal, R.drawable.icon_tab_sheet_selected))
        tabItems.add(BottomNavigationEntity("百科",
            R.drawable.icon_tab_wiki_normal, R.drawable.icon_tab_wiki_selected))
        tabItems.add(BottomNavigationEntity("我的",
            R.drawable.icon_tab_mine_normal, R.drawable.icon_tab_mine_selected))
        binding.bar.setEntities(tabItems)
        binding.bar.setBnbItemSelectListener(object : BottomNavigationBar.OnItemSelectListener() {
            override fun onItemSelected(position: Int) {
                binding.pager.setCurrentItem(position, false)
            }
        })
        val fragments = ArrayList<Fragment>()
        fragments.add(HomeFragment())
        fragments.add(BelraZoFragment())
        fragments.add(WikiFragment())
        fragments.add(MineFragment())
        // A limit of 3 keeps all four pages created, so switching tabs does not rebuild them.
        binding.pager.offscreenPageLimit = fragments.size - 1
        // Swiping is disabled, so only the bottom bar changes pages.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = FragmentPagerAdapter(fragments, this)

        updateApp = AppUpdater(this)
        updateApp.checkForUpdate(false)
    }

    override fun onResume() {
        super.onResume()
        // Guests have no VIP days to refresh.
        if(!UserManager.getInstance().isLoggedIn()){
            return
        }
        // 2 * 60 * 60 * 1000 is 7,200,000 ms, or two hours since the stored launch time.
        if((System.currentTimeMillis() - MyApp.instance.launchTime) < 2 * 60 * 60 * 1000 ){
            return
        }
        // The timestamp is reset before the request, so a failed request is not retried until the
        // next two-hour window.
        MyApp.instance.launchTime = System.currentTimeMillis()
        lifecycleScope.launch {
            ApiResult.parse<UserInfo>(
                ServiceLocator.getUserApi()
                    .getUserInfo(MapFactory.createMap())
            )?.let {
                // A null parse result skips this update; otherwise sheetPlusDays is stored into
                // activityCount.
                MyApp.instance.activityCount = it.sheetPlusDays
            }
        }
    }
}
