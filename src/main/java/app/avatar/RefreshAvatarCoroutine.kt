package app.avatar

import com.garrera.guitok.`fun`.user.ChangeAvatarActivity

suspend fun ChangeAvatarActivity.saveAvatar() {
    // Downloads the current avatar into the gallery.
    downloadAvatar(currentAvatar)
}
