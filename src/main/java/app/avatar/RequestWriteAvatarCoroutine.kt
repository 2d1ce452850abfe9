package app.avatar

import com.garrera.guitok.`fun`.user.ChangeAvatarActivity

suspend fun ChangeAvatarActivity.requestWriteAvatarCoroutine() {
    // Fetches the file for the current avatarUrl through getFile.
    ChangeAvatarActivity.getFile(this@requestWriteAvatarCoroutine, this@requestWriteAvatarCoroutine.avatarUrl)
}
