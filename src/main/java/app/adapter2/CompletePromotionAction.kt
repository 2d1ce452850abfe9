package app.adapter2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callback.TaskInfo
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.VipInfoBean
import kotlinx.coroutines.launch

/**
 * Claims the reward of a finished promotion (state 3); on success the VIP page is reloaded through
 * the callback, so the user's days and the promotion states come from the server again.
 */
class CompletePromotionAction(
    private val promotion: VipInfoBean.Promotion,
    private val holder: PromotionListAdapter.PromotionViewHolder,
    private val callback: TaskInfo,
) {
    suspend operator fun invoke() {
        val map = HashMap<String, Any>()
        map["promotion"] = promotion.promotion
        val data = ApiResult.parse(ServiceLocator.getUserApi().completePromotion(map))
        if (data != null && data.result) {
            ToastUtils.showShortToast("领取成功")
            callback.onRefresh()
        } else {
            ToastUtils.showShortToast("领取失败")
        }
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
