/*
 * OkHttp socket adapter for Conscrypt sockets. It turns on session tickets and sets ALPN names
 * through Conscrypt's static helpers, and it reads the agreed protocol back. Sockets that
 * Conscrypt does not recognize are left alone and give null. FACTORY is the lazy entry for
 * DeferredSocketAdapter and creates a new adapter for each matching socket.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // This guard makes a non-Conscrypt socket give null instead of reaching Conscrypt's API.
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        }
        else {
            null
        }
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-matching sockets get neither session tickets nor ALPN names.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val parameters = Platform.alpnProtocolNames(protocols) .toTypedArray<String>()
            Conscrypt.setApplicationProtocols(sslSocket, parameters)
        }
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory{
            override fun create(sslSocket: SSLSocket) : SocketAdapter {
                return ConscryptSocketAdapter()
            }

            override fun matchesSocket(sslSocket: SSLSocket) : Boolean {
                // A match needs Conscrypt to be supported and the socket to be one of its own;
                // create itself does no checking.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }
        }
    }
}
