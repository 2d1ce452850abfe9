/*
 * Fetches VIP info with no parameters and fills the activity's promotion list, Plus product view
 * and stored user, then refreshes the VIP state.
 */
package app.task

import com.garrera.guitok.`fun`.home.VipActivity
import app.net.ApiResult
import app.net.ServiceLocator

suspend fun VipActivity.loadVipInfo() {
    val map = HashMap<String, Any>()
    val data = ApiResult.parser.parse(ServiceLocator.getUserApi().loadVipInfo(map))
    data?.let {
        adapter.items = it.promotions
        adapter.notifyDataSetChanged()
        // An empty product list leaves the view's existing products unchanged.
        if (it.plusProducts.isNotEmpty()) {
            binding.buyVipView.setPlusProducts(it.plusProducts)
        }
        userInfo = it.user
        VipActivity.updateVipState(this)
    }
}
