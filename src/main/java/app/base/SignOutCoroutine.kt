/*
 * Reports to userApi.signOut the whole seconds since the stored sign-in time. It sends 0 when no
 * time is stored, and any exception is printed.
 */
package app.base

import android.util.Log
import timber.log.Timber
import app.media.Preferences
import app.net.ServiceLocator
import java.util.HashMap

suspend fun signOutToServer() {
    try {
        Timber.tag("ApplicationObserver").i("向服务器签退")
        val params: MutableMap<String, Int> = HashMap()
        val currentTimeMillis = System.currentTimeMillis()
        val signTime: Long = Preferences.get("key_sign_time", 0L)
        // For example, a sign-in at 1000000 ms and now at 1125500 ms gives 125 seconds, because
        // the division truncates.
        val time = if (signTime > 0) ((currentTimeMillis - signTime) / 1000).toInt() else 0
        params["duration"] = time
        val guitokService =
            ServiceLocator.userApi
        guitokService.signOut(params)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
