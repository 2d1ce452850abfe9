/*
 * OkHttp socket adapter for Bouncy Castle JSSE sockets. It matches BCSSLSocket instances, writes
 * ALPN names into the socket's BCSSLParameters and reads the negotiated protocol back. FACTORY
 * lets a DeferredSocketAdapter choose this adapter lazily. It creates an adapter only for a
 * BCSSLSocket while the Bouncy Castle platform reports support.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Precondition: the socket must be a BCSSLSocket, because this cast is not guarded by
        // matchesSocket.
        val cSslSocket = sslSocket as BCSSLSocket
        val protocol = cSslSocket.applicationProtocol
        // Null and empty both mean that no protocol was negotiated.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left untouched.
        if (matchesSocket(sslSocket)) {
            val cSslSocket = sslSocket as BCSSLSocket
            // The parameters are read, edited and assigned back, because only the final assignment
            // applies them.
            val parameters: BCSSLParameters = cSslSocket.parameters
            val applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String?>()
            parameters.applicationProtocols = applicationProtocols;
            cSslSocket.parameters = parameters
        }
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory{
            override fun create(sslSocket: SSLSocket) : SocketAdapter {
                return BouncyCastleSocketAdapter()
            }

            override fun matchesSocket(sslSocket: SSLSocket) : Boolean {
                // Both the platform check and the socket type must pass; create then builds a
                // fresh adapter without checking again.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }
        }
    }
}
