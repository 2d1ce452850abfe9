/*
 * Saves a remote avatar image to the device's media store. downloadAvatar moves the work onto the
 * IO dispatcher. downloadAvatarCoroutine then opens a GET connection and asks insertMedia for a
 * target Uri. It copies the response body into that Uri and then calls markMediaReady with the
 * file holder that insertMedia was given. Failures are logged or dropped, so the caller never sees
 * an exception.
 */
package app.avatar

import android.util.Log
import com.garrera.guitok.`fun`.user.ChangeAvatarActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads the avatar off the main thread and saves it to the gallery. */
suspend fun ChangeAvatarActivity.downloadAvatar(avatar: String) {
    withContext(Dispatchers.IO) { downloadAvatarCoroutine(avatar) }
}

suspend fun ChangeAvatarActivity.downloadAvatarCoroutine(image: String) {
    try {
        val url = URL(image)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // Only the connect phase is bounded, at 4 seconds; reading the body keeps the default
        // timeout.
        connection.connectTimeout = 4000
        val inputStream = connection.inputStream

        val resolver = contentResolver
        // This holder is an out-parameter: it is handed to insertMedia and its element is passed
        // on to markMediaReady.
        val destinationFile = Ref.ObjectRef<File>()
        val imageUri = ChangeAvatarActivity.insertMedia(this, resolver, "save_wallhaven_rdyyjm.jpg", null, destinationFile)
        // Without a Uri there is nowhere to write, so the stream and connection are released
        // before returning.
        if (imageUri == null) {
            Log.w("ChangeAvatarActivity", "insert: error: uri == null")
            inputStream.close()
            connection.disconnect()
            return
        }
        try {
            val outputStream : OutputStream = resolver.openOutputStream(imageUri) ?: return
            // The nested use blocks close both streams after the copy, even if copying throws.
            outputStream.use { o ->
                inputStream.use { i ->
                    i.copyTo(o)
                    // This runs inside both use blocks, so the entry is marked ready only after
                    // the whole body is copied.
                    ChangeAvatarActivity.markMediaReady(this@downloadAvatarCoroutine, imageUri, this@downloadAvatarCoroutine, resolver, destinationFile.element);
                }
            }
        } catch (e: FileNotFoundException) {
            Log.e("ChangeAvatarActivity", "save: open stream error: $e")
        }
    } catch (e: Exception) {
        // download and save failures are ignored
    }
}
