package app.login

import android.text.TextUtils
import app.avatar.UserManager
import app.media.ToastUtils
import app.net.ApiClient
import app.net.ApiResult
import app.net.ServiceLocator
import app.view.MapFactory
import com.garrera.guitok.bean.UserInfo
import com.garrera.guitok.`fun`.login.OneKeyLoginActivity

/**
 * LoginWithTokenAction: вход через API с channel=2 и channelDetail.
 *
 * При успехе сохраняет пользователя и закрывает экран входа,
 * иначе показывает сообщение об ошибке.
 */
class LoginWithTokenAction(
    private val channelDetail: String,
    private val activity: OneKeyLoginActivity,
) {

    suspend operator fun invoke(params: Any? = null) {
        val p = MapFactory.createMap(params)
        // Set after copying params, so these values replace any channel or channelDetail keys
        // passed in.
        p["channel"] = 2
        p["channelDetail"] = channelDetail

        val api = ServiceLocator.getUserApi()

        val result = api.login(p)
        when (result) {
            is ApiResult.ApiResultSuccess<*> -> {
                val data = result.data as UserInfo?
                data?.let {
                    // Null avatar and nick become empty strings. The other profile fields are
                    // kept as the server sent them.
                    val userInfo = it.copy(avatar = it.avatar ?: "", nick = it.nick ?: "")
                    // Если avatar не полный URL — дополняем базовым адресом изображений и параметром th.
                    if (!TextUtils.isEmpty(userInfo.avatar) && userInfo.avatar?.startsWith("http") == false) {
                        // Only a non-empty relative avatar path gets the image host prefix and the
                        // th=s suffix. Values starting with http are kept as they are.
                        val avatarUrl = "${ApiClient.mediaBase()}img/${userInfo.avatar}?th=s"
                        userInfo.avatar = avatarUrl
                    }
                        UserManager.getInstance().saveUserInfo(userInfo, true)

                }

                // Runs on any success, even when data is null. In that case the login page closes
                // without saving a user.
                activity.dismissDialog()
                activity.phoneNumberAuthHelper.quitLoginPage()
                activity.finish()
            }
            else -> ToastUtils.showToast("登录失败，请检查网络")
        }

    }
}
