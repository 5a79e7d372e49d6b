/*
 * Adapts Conscrypt-backed SSL sockets for TLS setup. Each instance method first checks the socket
 * with Conscrypt.isConscrypt, and for any other socket does nothing or returns null. The companion
 * FACTORY lets a deferred adapter create an instance once a matching socket appears, and it also
 * requires ConscryptPlatform.isSupported.
 */
package com.raltevo.simple

import com.raltevo.simple.ConscryptPlatform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(sslSocket)
  }

  override fun configureTls(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (!matchesSocket(sslSocket)) return
    // Enable session tickets.
    Conscrypt.setUseSessionTickets(sslSocket, true)

    // The ALPN list is the given protocols converted to their names, in the same order.
    Conscrypt.setApplicationProtocols(sslSocket, ProtocolNames.toStrings(protocols).toTypedArray())
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
  }

  override val isSupported: Boolean
    get() {
      return ConscryptPlatform.isSupported
    }

  companion object {

    @JvmField
    val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return (ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket))
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }

  }
}
