/*
 * Checks a server for a newer build and offers to install it. checkForUpdate runs in the
 * activity's lifecycle scope, so it is cancelled when the activity is destroyed. It fetches update
 * info from the home API and compares its versionCode with the installed package's version code. A
 * newer server version opens a dialog whose update button hands the bean and this updater to
 * UpdateClickListener. installApk opens the file held in apkFile with the system package viewer,
 * so apkFile has to be set first.
 */
package app.base

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import androidx.appcompat.app.AppCompatActivity
import com.garrera.guitok.base.MyApp
import com.garrera.guitok.bean.UpdateBean
import kotlinx.coroutines.launch
import java.io.File
import java.util.HashMap

class AppUpdater(@JvmField val activity: AppCompatActivity) {
    /**
     * 检查更新
     * [showToastIfLatest] 如果已经是最新版本，是否弹出提示
     */
    fun checkForUpdate(showToastIfLatest: Boolean) {
        activity.lifecycleScope.launch {
            // If parsing yields null, nothing is shown at all, not even the "already latest"
            // toast.
            val bean: UpdateBean? = ApiResult.parser.parse(ServiceLocator.homeApi.checkUpdate(HashMap()))
            if (bean != null) {
                val northVersion = bean.versionCode
                val myVersionCode = getCurrentVersionCode()
                // For example, a server versionCode of 12 against an installed 11 shows the
                // dialog. An equal or lower value only shows the toast, and only when
                // showToastIfLatest is true.
                if (northVersion > myVersionCode) {
                    val builder = AlertDialog.Builder(activity)
                        .setTitle("新版本" + bean.version)
                        .setMessage(bean.desc)
                        .setPositiveButton("更新", UpdateClickListener(bean, this@AppUpdater))
                    // A forced update cannot be dismissed with back or an outside touch, and it
                    // gets no cancel button, so update is the only choice.
                    if (bean.isForceUpdate) {
                        builder.setCancelable(false)
                    } else {
                        builder.setCancelable(true)
                            .setNegativeButton("取消", DismissListener.DISMISS_PLAIN)
                    }
                    builder.show()
                } else if (showToastIfLatest) {
                    ToastUtils.showToast("已经是最新版本啦")
                }
            }
        }
    }

    // 当前版本号
    private fun getCurrentVersionCode(): Long {
        // Stays 0 if the package lookup fails, so any positive server versionCode then counts as
        // newer.
        var versionCode: Long = 0
        try {
            val packageManager: PackageManager = MyApp.instance!!.getPackageManager()
            val packageInfo: PackageInfo
            packageInfo = packageManager.getPackageInfo(
                MyApp.instance!!.getPackageName(), PackageManager.GET_CONFIGURATIONS
            )
            // From API 28 the long version code also carries the major version bits. Older
            // releases only expose the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.longVersionCode
            } else {
                versionCode = packageInfo.versionCode.toLong()
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return versionCode
    }

    fun installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //版本在7.0以上是不能直接通过uri访问的
            val uri = FileProvider.getUriForFile(
                activity,
                "com.garrera.guitok.fileprovider",
                apkFile!!
            )
            val intent = Intent(Intent.ACTION_VIEW)
            // Needed so that the installer can be started as a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            activity.startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(
                Uri.fromFile(apkFile!!),
                "application/vnd.android.package-archive"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }

    /**
     * Must be non-null before installApk runs, otherwise the !! throws.
     */
    @JvmField
    var apkFile: File? = null

    companion object {
        /**
         * A single flag shared by every AppUpdater in the process, and exposed to Java as a static
         * field.
         */
        @JvmField
        var updateInProgress = false
    }
}
