/*
 * Posts the new signature with the user's pk, rewrites the avatar path in the returned record,
 * saves that record and finishes the activity. launchIn runs execute in the owner's lifecycle
 * scope, so the request is cancelled when that owner is destroyed.
 */
package app.avatar

import android.text.TextUtils
import app.net.ApiClient
import app.net.ApiResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.net.ServiceLocator
import app.view.MapFactory
import com.garrera.guitok.bean.UserInfo
import com.garrera.guitok.`fun`.user.ChangeSignatureActivity
import kotlinx.coroutines.launch

class ChangeSignatureTask(
    private val signature: String,
    private val activity: ChangeSignatureActivity
) {

    suspend fun execute() {
        val param = MapFactory.createMap()
        param["pk"] = UserManager.getInstance().pk
        param["signature"] = signature

        val result = ApiResult.parser.parse<UserInfo>(
            ServiceLocator.getUserApi().changeSignature(param)
        )

        // When parsing yields null, nothing is saved and the activity stays open.
        result?.let {
            val avatar = it.avatar
            // Relative avatar paths are turned into full thumbnail URLs
            it.avatar =
                (if (!TextUtils.isEmpty(avatar) && !avatar.startsWith("http")) {
                    "${ApiClient.mediaBase()}img/${avatar}?th=s"
                } else {
                    avatar
                })
            // Notifies, so the profile and the mine tab show the change.
            UserManager.getInstance().saveUserInfo(it, true)
            activity.finish()
        }
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { execute() }
}
