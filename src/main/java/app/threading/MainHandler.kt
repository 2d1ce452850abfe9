/*
 * Creates Handlers for a Looper. On first use of the object it wraps an async main-looper Handler
 * into a coroutine dispatcher, and leaves that dispatcher null if creation throws.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    private val main: HandlerDispatcher?

    init {
        main = try {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun createHandler(looper: Looper, isMainThread: Boolean): Handler {
        // On API 28 and later, the static Handler.createAsync is called through reflection.
        // Earlier releases try the three-argument constructor with async set to true. Async
        // messages are not held back by synchronization barriers.
        if (isMainThread) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            }
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
            }
        }
        // Used for non-main loopers, or when that constructor is not found.
        return Handler(looper)
    }
}
