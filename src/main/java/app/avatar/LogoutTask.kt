/*
 * Tells the server to log out with an empty parameter map, then clears the local session and
 * closes the settings screen, ignoring the reply.
 */
package app.avatar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.net.ServiceLocator
import com.garrera.guitok.`fun`.user.SettingActivity
import kotlinx.coroutines.launch

class LogoutTask(private val activity: SettingActivity) {

    suspend fun execute() {
        val param = HashMap<String, String>()
        ServiceLocator.getUserApi().logout(param)
        UserManager.getInstance().logout()
        activity.finish()
    }

    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { execute() }
}
