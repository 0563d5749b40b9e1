/*
 * On first access, sets up the platform's default trust manager and an SSL context initialized
 * with it. It exposes the context's socket factory both plainly and wrapped in a
 * Tls12SocketFactory.
 */
package app.net.transport

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TlsConfig {
    val trustManager: X509TrustManager
    val tlsSocketFactory: Tls12SocketFactory
    val socketFactory: SSLSocketFactory

    init {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // A null KeyStore makes the factory use the system default trust store, and the first
        // manager is cast to X509TrustManager.
        this.trustManager = trustManagers[0] as X509TrustManager

        // prefer TLS 1.3, fall back to TLS 1.2 where it is not available
        val sslContext = try {
            SSLContext.getInstance("TLSv1.3")
        } catch (e: Exception) {
            SSLContext.getInstance("TLSv1.2")
        }

        sslContext.init(null, trustManagers, null)
        this.socketFactory = sslContext.socketFactory
        this.tlsSocketFactory = Tls12SocketFactory(sslContext.socketFactory)
    }
}
