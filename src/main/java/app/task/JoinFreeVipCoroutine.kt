/*
 * Joins the free VIP promotion with a fixed promotion code and reports the outcome with a toast.
 */
package app.task

import com.garrera.guitok.`fun`.home.VipActivity
import app.event.PromotionEvent
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import org.greenrobot.eventbus.EventBus

suspend fun VipActivity.joinFreeVipPromotion() {
    val map = HashMap<String, Any>()
    map["promotion"] = 1001
    val data = ApiResult.parser.parse(ServiceLocator.getUserApi().joinFreeVip(map))
    // A null parse result counts as a failure.
    if (data != null && data.result) {
        ToastUtils.showShortToast("参与成功")
        refreshVipInfo()
        // Tells other EventBus subscribers that the promotion was joined.
        EventBus.getDefault().post(PromotionEvent())
    } else {
        ToastUtils.showShortToast("参与失败")
    }
}
