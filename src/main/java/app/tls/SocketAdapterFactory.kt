/*
 * Subclasses OkHttp's reflective AndroidSocketAdapter, which is imported under another name to
 * avoid clashing with this package's AndroidSocketAdapter. Only sslSocketClass is passed to it.
 */
package app.tls

import okhttp3.internal.platform.android.AndroidSocketAdapter as AbstractSocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class SocketAdapterFactory(sslSocketClass: Class<in SSLSocket>,
                           sslSocketFactoryClass: Class<in SSLSocketFactory>,
                           paramClass: Class<*>
) : AbstractSocketAdapter(sslSocketClass) {
    companion object COMPANION {

    }

}
