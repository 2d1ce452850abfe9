/*
 * Deletes a file only when it is non-null and exists; otherwise does nothing.
 */
package app.media

import java.io.File

object FileUtils {
    @JvmStatic
    fun fileDelete(file: File?) {
        if (file != null && file.exists()) file.delete()
    }
}
