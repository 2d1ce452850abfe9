/*
 * Uploads a new avatar and shows the result. changeAvatar launches changeAvatarCoroutine in the
 * screen's lifecycle scope. The coroutine decodes the image file, re-encodes it as PNG and sends
 * it as Base64 with the user's pk. If parse returns a result, it normalizes the avatar path, keeps
 * it in currentAvatar for the save-to-gallery functions, loads it into ivEdit and updates the
 * stored user.
 */
package app.avatar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import app.net.ApiClient
import app.net.ApiResult
import app.net.ServiceLocator
import app.view.MapFactory
import com.bumptech.glide.Glide
import com.garrera.guitok.R
import com.garrera.guitok.`fun`.user.ChangeAvatarActivity
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

suspend fun ChangeAvatarActivity.changeAvatarCoroutine(tempFilePath: String) {
    val paramMap = MapFactory.createMap()
    paramMap["pk"] = UserManager.getInstance().getPk()

    val bitmap = BitmapFactory.decodeFile(tempFilePath)
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val base64Str = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    paramMap["avatar"] = base64Str

    ApiResult.parse(ServiceLocator.getUserApi().updateAvatar(paramMap))?.run {
        val avatar = avatar
        // A non-empty value that does not start with "http" is a relative path: "a.png" becomes
        // mediaBase + "img/a.png?th=s". Empty or absolute values are kept as they are.
        this.avatar = if (!TextUtils.isEmpty(avatar) && !avatar.startsWith("http")) {
            "${ApiClient.mediaBase()}img/${avatar}?th=s"
        } else {
            avatar
        }
        this@changeAvatarCoroutine.currentAvatar = this.avatar
        Glide.with(this@changeAvatarCoroutine).load(this.avatar)
            .placeholder(R.drawable.ic_default_avatar_40dp)
            .error(R.drawable.ic_default_avatar_40dp)
            .into(getBinding().ivEdit)
        UserManager.getInstance().updateUser(this, true)
    }
}

/** Uploads the cropped image at [path] in this screen's lifecycle scope. */
fun ChangeAvatarActivity.changeAvatar(path: String) = lifecycleScope.launch { changeAvatarCoroutine(path) }
