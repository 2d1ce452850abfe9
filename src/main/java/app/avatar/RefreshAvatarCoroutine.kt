package app.avatar

import com.garrera.guitok.`fun`.user.ChangeAvatarActivity

suspend fun ChangeAvatarActivity.refreshAvatarCoroutine() {
    // Fetches the file for the current avatarUrl through getFile.
    ChangeAvatarActivity.getFile(this@refreshAvatarCoroutine, this@refreshAvatarCoroutine.avatarUrl)
}
