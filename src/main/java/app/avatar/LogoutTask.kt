package app.avatar

import app.net.ServiceLocator
import com.garrera.guitok.`fun`.user.SettingActivity

class LogoutTask(private val activity: SettingActivity) {

    suspend fun execute() {
        val param = HashMap<String, String>()
        // If this call throws, local logout and finish() never run.
        ServiceLocator.getUserApi().logout(param)
        UserManager.getInstance().logout()
        activity.finish()
    }
}
