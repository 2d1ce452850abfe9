/*
 * Runs one VIP purchase as a coroutine. It reads the product pk and option from the dialog, asks
 * the server for an order, then copies the order's signing fields into the WeChat SDK request.
 * Each failing step shows a toast and stops.
 */
package app.dialog2

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

/**
 * Orders the product chosen in the pay dialog and hands the order's WeChat trade info to WeChat
 * as a PayReq. The result comes back through WXPayEntryActivity (VipPayEvent).
 */
class PayCoroutine(private val activity: Activity, private val dialog: PayVipDialog) {

    suspend operator fun invoke() {
        val map = HashMap<String, Any>()
        map["productPk"] = dialog.currentProductsPK
        map["option"] = dialog.selectedOption
        // A null from ApiResult.parse ends the flow with the network-failure toast, and nothing
        // reaches WeChat.
        val order = ApiResult.parse(ServiceLocator.getUserApi().createVipOrder(map))
        if (order == null) {
            ToastUtils.showToast("下单失败，请检查网络")
            return
        }
        val info = order.wxTradeInfo
        // The WeChat API object is built from the app id the order carries, so the dialog holds no
        // fixed app id.
        val api = WXAPIFactory.createWXAPI(activity, info.appid, true)
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("您还未安装微信客户端")
            return
        }
        val req = PayReq()
        req.appId = info.appid
        req.partnerId = info.partnerid
        req.prepayId = info.prepayid
        req.packageValue = info.`package`
        req.nonceStr = info.noncestr
        req.timeStamp = info.timestamp
        req.sign = info.sign
        api.sendReq(req)
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
