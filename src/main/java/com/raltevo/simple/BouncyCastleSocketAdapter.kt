package com.raltevo.simple

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

/**
 * SocketAdapter for BouncyCastle JSSE sockets. ALPN is set through BCSSLParameters.
 */
class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    /**
     * Only BCSSLSockets are handled by this adapter.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    /**
     * Sets the ALPN protocol names on a BCSSLSocket.
     */
    override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            val bouncyCastleSocket = sslSocket as BCSSLSocket
            // The parameters are read, edited and assigned back through the setter so the protocol
            // list is applied to the socket.
            val bcSSLParameters: BCSSLParameters = bouncyCastleSocket.parameters
            bcSSLParameters.setApplicationProtocols(Platform.alpnProtocolNames(protocols).toTypedArray())
            bouncyCastleSocket!!.parameters = bcSSLParameters
        }
    }

    /**
     * Returns the negotiated application protocol.
     *
     * @param sslSocket the target SSL socket
     * @return the result of [BCSSLSocket.getApplicationProtocol], or null if it is null or empty
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Precondition: the socket must be a BCSSLSocket, or the cast throws ClassCastException.
        // Callers check matchesSocket first.
        val socket = sslSocket as BCSSLSocket
        val applicationProtocol: String? = socket.applicationProtocol
        // An empty string is mapped to null, so "nothing negotiated" has a single form.
        return if (applicationProtocol == null || applicationProtocol == "") {
            null
        } else applicationProtocol
    }

    companion object {
        /**
         * Factory that creates adapters for BCSSLSockets while BouncyCastle is supported.
         */
        @JvmField
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            /**
             * Returns true if this factory supports the target socket.
             */
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // The factory checks platform support as well as the socket type, so adapters are
                // created only while BouncyCastle is supported.
                return BouncyCastlePlatform.isSupported
                        && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
