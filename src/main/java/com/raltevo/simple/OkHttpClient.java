/*
 * HTTP client configuration frozen from a Builder: the constructor takes each builder setting,
 * derives the proxy selector, route database and TLS objects, then checks that the TLS fields
 * agree with the connection specs. newCall wraps a request in a RealCall against this client.
 * newWebSocket derives a second client restricted to the WebSocket protocol list, adds the upgrade
 * headers to the caller's request and enqueues the handshake call. Builder holds the defaults, and
 * the client reads it only in its constructor.
 */
package com.raltevo.simple;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.ProtocolException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpClient implements Cloneable, Call.Factory {
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults a new Builder starts with: HTTP/2 then HTTP/1.1, and modern TLS plus cleartext
     * specs.
     */
    public static final List<Protocol> DEFAULT_PROTOCOLS = Util.immutableListOf(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1});
    public static final List<ConnectionSpec> DEFAULT_CONNECTION_SPECS = Util.immutableListOf(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT});
    public final Dispatcher dispatcher;
    public final q6 connectionPool;
    public final List<Interceptor> interceptors;
    public final List<Interceptor> networkInterceptors;
    public final EventListener.Factory eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final Authenticator authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirect;
    public final CookieJar cookieJar;
    public final Dns dns;
    public final Proxy proxy;
    public final ProxySelector proxySelector;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final List<ConnectionSpec> connectionSpecs;
    public final List<Protocol> protocols;
    public final HostnameVerifier hostnameVerifier;
    /**
     * Timeouts and the ping interval are in milliseconds; a Builder that never sets them leaves
     * zero, as with callTimeout and pingInterval by default.
     */
    public final int callTimeoutMillis;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;
    public final int pingIntervalMillis;
    public final long minWebSocketMessageToCompress;
    public final q6 routeDatabase;
    /**
     * The four TLS fields are null, null, null and CertificatePinner.DEFAULT when no connection
     * spec is TLS; otherwise the constructor requires the first three to be non-null.
     */
    public final SSLSocketFactory sslSocketFactoryOrNull;
    public final CertificateChainCleaner certificateChainCleaner;
    public final X509TrustManager x509TrustManager;
    public final CertificatePinner certificatePinner;

    /**
     * Takes each setting from the builder in declaration order, then fills the derived fields; a
     * failed check throws, so any client that exists has passed all of them.
     */
    public OkHttpClient(Builder builder) {
        this.dispatcher = builder.dispatcher;
        this.connectionPool = builder.connectionPool;
        this.interceptors = Util.toImmutableList(builder.interceptors);
        this.networkInterceptors = Util.toImmutableList(builder.networkInterceptors);
        this.eventListenerFactory = builder.eventListenerFactory;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.authenticator = builder.authenticator;
        this.followRedirects = builder.followRedirects;
        this.followSslRedirect = builder.followSslRedirect;
        this.cookieJar = builder.cookieJar;
        this.dns = builder.dns;
        this.proxy = builder.proxy;
        ProxySelector proxySelector2;
        // Proxy selector choice, in order: with a fixed proxy, NullProxySelector; else the
        // builder's selector; else ProxySelector.getDefault(); else NullProxySelector if even that
        // is null. With no proxy and no builder selector, the JVM default wins whenever it exists.
        if (this.proxy != null) {
            proxySelector2 = NullProxySelector.INSTANCE;
        } else {
            ProxySelector builderProxySelector = builder.proxySelector;
            if (builderProxySelector == null) {
                builderProxySelector = ProxySelector.getDefault();
            }
            if (builderProxySelector == null) {
                builderProxySelector = NullProxySelector.INSTANCE;
            }
            proxySelector2 = builderProxySelector;
        }
        this.proxySelector = proxySelector2;
        this.proxyAuthenticator = builder.proxyAuthenticator;
        this.socketFactory = builder.socketFactory;
        this.connectionSpecs = builder.connectionSpecs;
        this.protocols = (List<Protocol>) builder.protocols;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.callTimeoutMillis = builder.callTimeout;
        this.connectTimeoutMillis = builder.connectTimeout;
        this.readTimeoutMillis = builder.readTimeout;
        this.writeTimeoutMillis = builder.writeTimeout;
        this.pingIntervalMillis = builder.pingInterval;
        this.minWebSocketMessageToCompress = builder.minWebSocketMessageToCompress;
        q6 builderRouteDatabase = builder.routeDatabase;
        // A builder without a route database gets a fresh instance, which is how newWebSocket
        // forces a new one by clearing the builder field.
        this.routeDatabase = builderRouteDatabase == null ? new q6(12) : builderRouteDatabase;
        List<ConnectionSpec> connectionSpecs2 = this.connectionSpecs;
        // stays true while no connection spec uses TLS
        boolean z = true;
        // For a non-null list the instanceof test is always true, so this only skips the scan when
        // the list is empty; an empty spec list counts as no TLS.
        if (!(connectionSpecs2 instanceof Collection) || !connectionSpecs2.isEmpty()) {
            Iterator<ConnectionSpec> it = connectionSpecs2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().isTls) {
                    z = false;
                    break;
                }
            }
        }
        // Three TLS setups: none when no spec uses TLS; the builder's own socket factory, which
        // then requires its chain cleaner and trust manager to be non-null; or objects built from
        // the platform trust manager.
        if (z) {
            this.sslSocketFactoryOrNull = null;
            this.certificateChainCleaner = null;
            this.x509TrustManager = null;
            this.certificatePinner = CertificatePinner.DEFAULT;
        } else if (builder.sslSocketFactoryOrNull != null) {
            this.sslSocketFactoryOrNull = builder.sslSocketFactoryOrNull;
            CertificateChainCleaner builderCertificateChainCleaner = builder.certificateChainCleaner;
            // checkNotNull throws a NullPointerException when the builder set a socket factory
            // without a chain cleaner or trust manager.
            Intrinsics.checkNotNull(builderCertificateChainCleaner);
            this.certificateChainCleaner = builderCertificateChainCleaner;
            X509TrustManager builderTrustManager = builder.x509TrustManagerOrNull;
            Intrinsics.checkNotNull(builderTrustManager);
            this.x509TrustManager = builderTrustManager;
            // The builder's pinner is combined with the chain cleaner chosen here rather than
            // stored as given.
            this.certificatePinner = builder.certificatePinner.withCertificateChainCleaner(builderCertificateChainCleaner);
        } else {
            Platform.Companion companion = Platform.Companion;
            // The platform trust manager comes first because both the socket factory and the chain
            // cleaner are built from it.
            X509TrustManager trustManager = Platform.platform.platformTrustManager();
            this.x509TrustManager = trustManager;
            Platform platform = Platform.platform;
            Intrinsics.checkNotNull(trustManager);
            this.sslSocketFactoryOrNull = platform.newSslSocketFactory(trustManager);
            CertificateChainCleaner build = Platform.platform.buildCertificateChainCleaner(trustManager);
            this.certificateChainCleaner = build;
            CertificatePinner builderCertificatePinner = builder.certificatePinner;
            Intrinsics.checkNotNull(build);
            this.certificatePinner = builderCertificatePinner.withCertificateChainCleaner(build);
        }
        // Null interceptors are rejected with the whole list in the message, before the TLS checks
        // run.
        if (!this.interceptors.contains(null)) {
            if (!this.networkInterceptors.contains(null)) {
                // The TLS scan repeats to confirm the fields set above; z can only move from true
                // to false here.
                List<ConnectionSpec> list = this.connectionSpecs;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator<ConnectionSpec> it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (it2.next().isTls) {
                            z = false;
                            break;
                        }
                    }
                }
                // With TLS specs, each of the three TLS objects must be non-null; without them,
                // all three must be null and the pinner must equal CertificatePinner.DEFAULT, each
                // failure giving its own message or the generic Check failed.
                if (!z) {
                    if (this.sslSocketFactoryOrNull == null) {
                        throw new IllegalStateException("sslSocketFactory == null".toString());
                    } else if (this.certificateChainCleaner == null) {
                        throw new IllegalStateException("certificateChainCleaner == null".toString());
                    } else if (this.x509TrustManager == null) {
                        throw new IllegalStateException("x509TrustManager == null".toString());
                    }
                } else if (!(this.sslSocketFactoryOrNull == null)) {
                    throw new IllegalStateException("Check failed.".toString());
                } else if (!(this.certificateChainCleaner == null)) {
                    throw new IllegalStateException("Check failed.".toString());
                } else if (!(this.x509TrustManager == null)) {
                    throw new IllegalStateException("Check failed.".toString());
                } else if (!Intrinsics.areEqual(this.certificatePinner, CertificatePinner.DEFAULT)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else {
                throw new IllegalStateException(Intrinsics.stringPlus("Null network interceptor: ", this.networkInterceptors).toString());
            }
        } else {
            throw new IllegalStateException(Intrinsics.stringPlus("Null interceptor: ", this.interceptors).toString());
        }
    }

    @Override
    public Call newCall(Request request) {
        // Each call gets a new RealCall with the third argument false; newWebSocket passes true.
        return new RealCall(this, request, false);
    }

    /**
     * Returns the socket at once, before any network work; the handshake call is enqueued, not
     * executed.
     */
    public WebSocket newWebSocket(Request request, WebSocketListener webSocketListener) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(webSocketListener, "listener");
        RealWebSocket realWebSocket = new RealWebSocket(TaskRunner.INSTANCE, request, webSocketListener, new Random(), this.pingIntervalMillis, null, this.minWebSocketMessageToCompress);
        // A caller-set Sec-WebSocket-Extensions header fails the socket at once, because the
        // handshake below writes its own permessage-deflate value; no call is made in that case.
        if (realWebSocket.originalRequest.header("Sec-WebSocket-Extensions") != null) {
            realWebSocket.failWebSocket(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
        } else {
            // copy of this client's settings, restricted to HTTP/1.1 for the upgrade
            Builder newBuilder = new Builder();
            // Settings are carried over one by one so the handshake uses the same dispatcher,
            // pool, interceptors, timeouts and TLS setup as this client; the event listener,
            // protocols and route database are then changed below.
            newBuilder.dispatcher = this.dispatcher;
            newBuilder.connectionPool = this.connectionPool;
            CollectionsKt.addAll(newBuilder.interceptors, this.interceptors);
            CollectionsKt.addAll(newBuilder.networkInterceptors, this.networkInterceptors);
            newBuilder.eventListenerFactory = this.eventListenerFactory;
            newBuilder.retryOnConnectionFailure = this.retryOnConnectionFailure;
            newBuilder.authenticator = this.authenticator;
            newBuilder.followRedirects = this.followRedirects;
            newBuilder.followSslRedirect = this.followSslRedirect;
            newBuilder.cookieJar = this.cookieJar;
            newBuilder.dns = this.dns;
            newBuilder.proxy = this.proxy;
            newBuilder.proxySelector = this.proxySelector;
            newBuilder.proxyAuthenticator = this.proxyAuthenticator;
            newBuilder.socketFactory = this.socketFactory;
            newBuilder.sslSocketFactoryOrNull = this.sslSocketFactoryOrNull;
            newBuilder.x509TrustManagerOrNull = this.x509TrustManager;
            newBuilder.connectionSpecs = this.connectionSpecs;
            newBuilder.protocols = this.protocols;
            newBuilder.hostnameVerifier = this.hostnameVerifier;
            newBuilder.certificatePinner = this.certificatePinner;
            newBuilder.certificateChainCleaner = this.certificateChainCleaner;
            newBuilder.callTimeout = this.callTimeoutMillis;
            newBuilder.connectTimeout = this.connectTimeoutMillis;
            newBuilder.readTimeout = this.readTimeoutMillis;
            newBuilder.writeTimeout = this.writeTimeoutMillis;
            newBuilder.pingInterval = this.pingIntervalMillis;
            newBuilder.minWebSocketMessageToCompress = this.minWebSocketMessageToCompress;
            newBuilder.routeDatabase = this.routeDatabase;
            EventListener none = EventListener.NONE;
            byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
            // The event listener factory is the one setting not kept; it is reset to a factory
            // over EventListener.NONE.
            newBuilder.eventListenerFactory = new SingleEventListenerFactory(none);
            List onlyHttp1 = RealWebSocket.ONLY_HTTP1;
            Intrinsics.checkNotNullParameter(onlyHttp1, "protocols");
            // The protocol list is checked on a copy: it must include h2_prior_knowledge or
            // http/1.1, h2_prior_knowledge must stand alone, and http/1.0 and null are refused.
            ArrayList protocolsCopy = new ArrayList<>(onlyHttp1);
            Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
            boolean contains = protocolsCopy.contains(h2PriorKnowledge);
            if (!contains && !protocolsCopy.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("protocols must contain h2_prior_knowledge or http/1.1: ", protocolsCopy).toString());
            }
            if (protocolsCopy.contains(h2PriorKnowledge) && protocolsCopy.size() > 1) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("protocols containing h2_prior_knowledge cannot use other protocols: ", protocolsCopy).toString());
            }
            if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("protocols must not contain http/1.0: ", protocolsCopy).toString());
            }
            if (protocolsCopy.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null".toString());
            }
            // SPDY_3 is dropped silently rather than rejected.
            protocolsCopy.remove(Protocol.SPDY_3);
            // A protocol list different from this client's clears the route database, so the new
            // client's constructor creates a fresh one instead of sharing this client's.
            if (!Intrinsics.areEqual(protocolsCopy, newBuilder.protocols)) {
                newBuilder.routeDatabase = null;
            }
            List unmodifiableProtocols = Collections.unmodifiableList(protocolsCopy);
            Intrinsics.checkNotNullExpressionValue(unmodifiableProtocols, "unmodifiableList(protocolsCopy)");
            newBuilder.protocols = unmodifiableProtocols;
            OkHttpClient build = new OkHttpClient(newBuilder);
            Request originalRequest = realWebSocket.originalRequest;
            Objects.requireNonNull(originalRequest);
            // Builds the upgrade request from the caller's request plus the Upgrade, Connection,
            // key, version 13 and permessage-deflate extension headers.
            Request.Builder newBuilder2 = new Request.Builder(originalRequest);
            newBuilder2.header("Upgrade", "websocket");
            newBuilder2.header("Connection", "Upgrade");
            newBuilder2.header("Sec-WebSocket-Key", realWebSocket.key);
            newBuilder2.header("Sec-WebSocket-Version", "13");
            newBuilder2.header("Sec-WebSocket-Extensions", "permessage-deflate");
            Request build2 = newBuilder2.build();
            RealCall realCall = new RealCall(build, build2, true);
            // The call is stored on the socket before it is enqueued, so it is already set by the
            // time the WebSocketCallback can run.
            realWebSocket.call = realCall;
            realCall.enqueue(new WebSocketCallback(realWebSocket, build2));
        }
        return realWebSocket;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone gives a shallow copy, so the clone shares this client's lists, dispatcher
        // and pool.
        return super.clone();
    }

    /**
     * Default client built from a Builder with all default settings.
     */
    public OkHttpClient() {
        this(new Builder());
    }

    /**
     * Mutable settings a client is built from; fields the constructor leaves unset stay null or
     * zero, such as proxy, proxySelector, the TLS objects, routeDatabase, callTimeout and
     * pingInterval.
     */
    public static final class Builder {
        public int callTimeout;
        public CertificateChainCleaner certificateChainCleaner;
        public Proxy proxy;
        public ProxySelector proxySelector;
        public SSLSocketFactory sslSocketFactoryOrNull;
        public X509TrustManager x509TrustManagerOrNull;
        public q6 routeDatabase;
        public int pingInterval;
        public Dispatcher dispatcher = new Dispatcher();
        public q6 connectionPool = new q6(11);
        public final List<Interceptor> interceptors = new ArrayList<>();
        public final List<Interceptor> networkInterceptors = new ArrayList<>();
        public EventListener.Factory eventListenerFactory;
        public boolean retryOnConnectionFailure;
        public Authenticator authenticator;
        public boolean followRedirects;
        public boolean followSslRedirect;
        public CookieJar cookieJar;
        public Dns dns;
        public Authenticator proxyAuthenticator;
        public SocketFactory socketFactory;
        public List<ConnectionSpec> connectionSpecs;
        public List<? extends Protocol> protocols;
        public HostnameVerifier hostnameVerifier;
        public CertificatePinner certificatePinner;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        public long minWebSocketMessageToCompress;

        /**
         * Defaults: retry on connection failure, follow redirects, no authentication, no cookies,
         * system DNS, the default socket factory, and 10000 ms connect, read and write timeouts.
         */
        public Builder() {
            EventListener none = EventListener.NONE;
            byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
            this.eventListenerFactory = new SingleEventListenerFactory(none);
            this.retryOnConnectionFailure = true;
            // The same Authenticator.NONE serves as both authenticator and proxyAuthenticator.
            Authenticator authenticator2 = this.authenticator = Authenticator.NONE;
            this.followRedirects = true;
            this.followSslRedirect = true;
            this.cookieJar = CookieJar.NO_COOKIES;
            this.dns = Dns.SYSTEM;
            this.proxyAuthenticator = authenticator2;
            SocketFactory socketFactory2 = SocketFactory.getDefault();
            Intrinsics.checkNotNullExpressionValue(socketFactory2, "getDefault()");
            this.socketFactory = socketFactory2;
            Companion companion = OkHttpClient.Companion;
            this.connectionSpecs = OkHttpClient.DEFAULT_CONNECTION_SPECS;
            this.protocols = OkHttpClient.DEFAULT_PROTOCOLS;
            this.hostnameVerifier = OkHostnameVerifier.INSTANCE;
            this.certificatePinner = CertificatePinner.DEFAULT;
            this.connectTimeout = 10000;
            this.readTimeout = 10000;
            this.writeTimeout = 10000;
            this.minWebSocketMessageToCompress = 1024L;
        }
    }

    /**
     * Holds no state; it only gives the static fields a Kotlin-style companion.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
