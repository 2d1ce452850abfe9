package app.adapter2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.bean.VipInfoBean
import kotlinx.coroutines.launch

/**
 * Joins a promotion the user may take part in (state 1): on success the row shows it as joined
 * (state 2); the reward is claimed later through CompletePromotionAction.
 */
class ClaimPromotionAction(
    private val promotion: VipInfoBean.Promotion,
    private val holder: PromotionListAdapter.PromotionViewHolder,
) {
    suspend operator fun invoke() {
        val map = HashMap<String, Any>()
        map["promotion"] = promotion.promotion
        val data = ApiResult.parse(ServiceLocator.getUserApi().joinPromotion(map))
        if (data != null && data.result) {
            ToastUtils.showShortToast("参与成功")
            promotion.state = VipInfoBean.Promotion.STATE_HAS_PARTICIPATED
            holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        } else {
            ToastUtils.showShortToast("参与失败")
        }
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
