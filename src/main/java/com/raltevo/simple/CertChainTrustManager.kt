/*
 * Supplies OkHttp with a certificate chain cleaner that passes the peer's chain to the platform's
 * X509TrustManagerExtensions. The platform checks the chain for the host and returns the trusted
 * chain. Any check failure reaches OkHttp as an SSLPeerUnverifiedException.
 */
package com.raltevo.simple

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class CertChainTrustManager(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
    /**
     * The returned list is the chain the platform validator builds, which can differ in order or
     * content from the chain the peer sent; the unchecked cast assumes every element is an
     * X509Certificate.
     */
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val certificates =
            (chain as List<X509Certificate>).toTypedArray()
        try {
            return extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            // The CertificateException is rethrown as the peer-verification exception type that
            // OkHttp's handshake code expects, and the original is kept as its cause.
            val ssl = SSLPeerUnverifiedException(e.message)
            ssl.initCause(e)
            throw ssl
        }
    }

    /**
     * Equality and hashCode both rest only on the identity of trustManager, so they stay
     * consistent with each other and ignore extensions.
     */
    override fun equals(other: Any?): Boolean {
        return (other is CertChainTrustManager
                && other.trustManager === trustManager)
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

}
