/*
 * Signs the device in to the server by sending the device model, OS name and version, and the
 * installed version code through userApi.signIn as a string map. Only when that call finishes
 * without an exception does it store the current time under "key_sign_time". signOutToServer later
 * reads that value to work out the session length. Exceptions are printed rather than rethrown.
 */
package app.base

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import timber.log.Timber
import app.media.Preferences
import app.net.ServiceLocator
import com.garrera.guitok.base.MyApp
import java.util.HashMap

suspend fun signInToServer() {
    try {
        Timber.tag("ApplicationObserver").i("向服务器签到")
        val params: MutableMap<String, String> = HashMap()
        val deviceModel = Build.MODEL
        params["deviceModel"] = deviceModel
        // The device model is sent as both deviceModel and deviceName.
        params["deviceName"] = deviceModel
        params["osName"] = "Android"
        val osVersion = Build.VERSION.RELEASE
        params["osVersion"] = osVersion
        // Sent as "0" if the package lookup fails.
        var longVersionCode: Long = 0
        try {
            val packageManager: PackageManager = MyApp.instance!!.getPackageManager()
            val packageInfo: PackageInfo
            packageInfo = packageManager.getPackageInfo(
                MyApp.instance!!.getPackageName(), PackageManager.GET_CONFIGURATIONS
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                longVersionCode = packageInfo.longVersionCode
            } else {
                longVersionCode = packageInfo.versionCode.toLong()
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        params["appVersion"] = longVersionCode.toString()
        val guitokService = ServiceLocator.userApi
        guitokService.signIn(params)
    } catch (e: Exception) {
        e.printStackTrace()
        // Returning here skips the timestamp, so a failed sign-in leaves any earlier sign time in
        // place.
        return
    }
    try {
        Preferences.put("key_sign_time", System.currentTimeMillis())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
