package app.avatar

import androidx.lifecycle.lifecycleScope
import com.garrera.guitok.`fun`.user.ChangeAvatarActivity
import kotlinx.coroutines.launch

suspend fun ChangeAvatarActivity.requestWriteAvatarCoroutine() {
    // Downloads the current avatar into the gallery.
    downloadAvatar(currentAvatar)
}

/** Java form for the storage-permission callback: saves the avatar in this screen's lifecycle scope. */
fun ChangeAvatarActivity.launchRequestWriteAvatar() = lifecycleScope.launch { requestWriteAvatarCoroutine() }
