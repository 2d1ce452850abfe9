/*
 * Adapts Android's X509TrustManagerExtensions to OkHttp's chain cleaner. clean passes the peer
 * chain and hostname to checkServerTrusted and returns the chain that check produces. Trust
 * failures are raised as SSLPeerUnverifiedException.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>,
                       hostname: String): List<Certificate> {

        // checkServerTrusted takes an array of X509Certificate, so the list is cast and copied.
        val cert =  ((chain as List<X509Certificate>).toTypedArray())
        try {
            val cleanedChain =
                trustManagerExtensions.checkServerTrusted(
                   cert,
                    "RSA",
                hostname)
            return cleanedChain
        } catch (e: CertificateException) {
            // The original CertificateException is kept as the cause, while callers get the
            // exception type that clean declares.
            val exception = SSLPeerUnverifiedException(e.message)
            exception.initCause(e)
            throw exception
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two instances are equal only if they share the same trustManager object; the extensions
        // object is not compared.
        return other is AndroidCertificateCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        // This uses the identity hash of the same object that equals compares, so equal instances
        // always hash alike.
        return System.identityHashCode(trustManager)
    }
}
