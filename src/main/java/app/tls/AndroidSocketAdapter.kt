/*
 * OkHttp socket adapter for platform TLS sockets, using android.net.ssl.SSLSockets. It matches
 * sockets that API supports, turns on session tickets and sets the ALPN protocol names. It also
 * reads back the protocol that was negotiated. isSupported is true only on Android at API 29 or
 * higher.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol

        return when (protocol) {
            // A null or empty applicationProtocol means no ALPN protocol was agreed, so both
            // become null.
            null, "" -> null
            else -> protocol
        }
    }

    override fun isSupported(): Boolean = Api29Check.isApiAvailable()

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            val parameters: SSLParameters = sslSocket.sslParameters
            // alpnProtocolNames turns the Protocol list into ALPN names such as "h2" and
            // "http/1.1".
            parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()

            // Edits to the fetched parameters take effect only once they are assigned back to the
            // socket.
            sslSocket.sslParameters = parameters
        } catch (iae: IllegalArgumentException) {
            // IllegalArgumentException from the platform is rethrown as IOException, so callers
            // treat it like other connection failures.
            throw IOException("Android internal error", iae)
        }
    }

    object Api29Check {

        @JvmStatic
        fun isApiAvailable(): Boolean {

            return if (!Platform.isAndroid)
                false
            else
                (Build.VERSION.SDK_INT >= 29)
        }
    }
}
