/*
 * Manages one OkHttp WebSocket for speech recognition, tracks its state, and passes socket events
 * to registered SocketEventListener objects on the main thread through MainHandler. connect()
 * checks the context and network, opens the socket and schedules a connect timeout. The
 * AsrSocketListener callbacks clear that timeout and update mState and mWebSocket; on failure they
 * call reconnect(), which posts mReconnectRunnable with a growing delay until the fifth attempt.
 * mReconnectRunnable has each listener's engine rebuild its URL and then calls connect() again.
 * mHasTimeout, mBeClosedByUser and mReconnectTimes are shared by these paths and decide whether a
 * failure leads to a retry.
 */
package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager
import com.youdao.ydasr.AsrParams
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * The context is kept only through a WeakReference, so connect() has to handle it being gone;
 * mParams supplies the connect timeout.
 */
internal class AsrConnection(mContext: Context, private var mWsUrl: String, autoReconnect: Boolean, @JvmField var mParams: AsrParams?) {
    /**
     * Held only around the newWebSocket call in connect().
     */
    private val lock = ReentrantLock()

    private val mContext: WeakReference<Context>
    @JvmField var mClient: OkHttpClient? = null
    private var mRequest: Request? = null
    @JvmField var mWebSocket: WebSocket? = null

    /**
     * Goes from UNINITIALIZED to CONNECTING in connect(), to CONNECTED in onOpen, and to
     * CONNECT_FAILURE in reconnect() or after a timed-out failure. It returns to UNINITIALIZED on
     * closing or when the context is lost; send() only sends while it is CONNECTED.
     */
    @JvmField var mState = State.UNINITIALIZED
    /**
     * When true, reconnect() does nothing and onFailure reports a close with code 0 instead of
     * retrying.
     */
    @JvmField var mBeClosedByUser = false
    private var mAutoReconnect: Boolean
    /**
     * Counts consecutive retries; onOpen resets it to 0, and when it reaches 5, reconnect()
     * reports failure instead of scheduling another attempt.
     */
    @JvmField var mReconnectTimes = 0

    /**
     * Set by mConnectTimeoutRunnable and cleared at each connect(); onFailure stops retrying when
     * it is true, because the timeout has already reported failure.
     */
    private var mHasTimeout = false

    /**
     * Set to null by removeListener once the last listener is removed, so every reader checks for
     * null first.
     */
    @JvmField var mListeners: ArrayList<SocketEventListener>? = null

    /**
     * For each listener, the engine rebuilds its URL, the URL is copied into that engine's
     * connection, and the engine is told it is reconnecting; the whole list is handled before
     * connect() runs.
     */
    @JvmField val mReconnectRunnable: Runnable = Runnable { // 重新生成地址后再次连接
        if (mListeners != null) {
            for (listener in mListeners!!) {
                val engine = listener.engine
                engine.buildUrl()
                engine.connection?.mWsUrl = engine.mUrl
                (engine as AsrEngine).engineListener.onAsrReconnecting()
            }
        }
        connect()
    }

    /**
     * Posted by connect() and removed by every socket callback, so it only fires when the socket
     * has reported nothing in time; it iterates over a copy of the list, so listeners can remove
     * themselves while it runs.
     */
    @JvmField val mConnectTimeoutRunnable: Runnable = Runnable { // 设置超时标识，在onFailure()中判断
        mHasTimeout = true
        if (mListeners != null) {
            for (listener in mListeners!!.toList()) {
                listener.onFailure("connect timeout")
            }
        }
    }

    /**
     * 处理 Socket 各种通知事件
     */
    private val mSocketListener: AsrSocketListener = AsrSocketListener()

    init {
        this.mContext = WeakReference(mContext)
        mAutoReconnect = autoReconnect
    }

    /**
     * Removing the last listener turns the list into null rather than leaving it empty.
     */
    fun removeListener(listener: SocketEventListener) {
        if (mListeners == null) {
            return
        }
        mListeners!!.remove(listener)
        if (mListeners!!.size == 0) {
            mListeners = null
        }
    }

    /**
     * 发送指令
     */
    fun send(o: ByteString): Boolean {
        // Returns false without sending unless a socket is stored and the state is CONNECTED;
        // otherwise it returns OkHttp's result for queuing the message.
        if (mWebSocket == null || mState != State.CONNECTED) {
            return false
        }
        return if ((o as Any) is String) {
            mWebSocket!!.send((o as Any) as String)
        } else {
            mWebSocket!!.send(o)
        }
    }

    /**
     * 连接 Socket
     */
    @Synchronized
    fun connect() {
        // If the context has been collected, every listener gets "context lost" on the main thread
        // and no socket is opened.
        val ctx = mContext.get()
        if (ctx == null) {
            // context 被回收，后面都无法获取到context，也就不用进行后面的操作了
            mState = State.UNINITIALIZED
            MainHandler.post(Runnable {
                if (mListeners == null) {
                    return@Runnable
                }
                for (listener in mListeners!!.toList()) {
                    listener.onFailure("context lost")
                }
            })
            return
        }

        val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getActiveNetworkInfo()
        // With no connected active network, the call counts as a retry through reconnect(); when
        // auto-reconnect is off, nothing happens and the state is left as it was.
        val network = networkInfo != null && networkInfo.isConnected()
        if (!network) {
            reconnect()
            return
        }

        // 连接中或已连接，避免重复连接
        if (mState == State.CONNECTING || mState == State.CONNECTED) {
            return
        }

        // 正在连接
        mState = State.CONNECTING
        // Clears the timeout flag so that a timeout from an earlier attempt does not block retries
        // for this one.
        mHasTimeout = false
        // The client is built once and reused by every later connect().
        if (mClient == null) {
            mClient = OkHttpClient.Builder()
                .followSslRedirects(false)
                .build()
        }
        mRequest = Request.Builder()
            .url(mWsUrl)
            .build()

        // 先取消所有的连接句柄
        mClient!!.dispatcher.cancelAll()

        try {
            // 方法执行时，在开始执行时加锁。当它完全完成时，解锁，或者如果它由另一个线程中断，则以便保证多次执行此方法不会导致其他问题
            lock.lockInterruptibly()
            try {
                mClient!!.newWebSocket(mRequest!!, mSocketListener)
            } finally {
                lock.unlock()
            }
        } catch (e: Throwable) {
        }

        // 延迟连接超时检测
        val delay = if (mParams != null) mParams!!.connectTimeout else 10000L
        // With mParams null, the timeout is 10000 ms; otherwise mParams.connectTimeout is used.
        MainHandler.postDelayed(mConnectTimeoutRunnable, delay)
    }

    /**
     * 重连
     */
    fun reconnect() {
        // Exits without touching the state or the counter when auto-reconnect is off or the user
        // has closed the connection.
        if (!mAutoReconnect || mBeClosedByUser) {
            return
        }

        mState = State.CONNECT_FAILURE

        // 重连次数自增，延迟重连
        mReconnectTimes++

        // 重连次数超过 5 次之后，直接回调外部接口
        if (mReconnectTimes >= 5) {
            // Runs when the count reaches 5: each listener gets "network unavailable" if the
            // context still exists and no network is connected, and "reconnect failure" otherwise;
            // the counter is not reset here.
            MainHandler.post(Runnable {
                if (mListeners == null) {
                    return@Runnable
                }
                for (listener in mListeners!!.toList()) {
                    val context: Context? = mContext.get()
                    if (context != null) {
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connectivityManager.getActiveNetworkInfo()
                        val network = networkInfo != null && networkInfo.isConnected()
                        if (!network) {
                            listener.onFailure("network unavailable")
                            continue
                        }
                    }
                    listener.onFailure("reconnect failure")
                }
            })
            return
        }

        // Attempts 1 to 4 wait 500, 1000, 1500 and 2000 ms before mReconnectRunnable runs.
        var delay = 500L * mReconnectTimes
        if (delay > 10000) {
            delay = 10000
        }
        MainHandler.postDelayed(mReconnectRunnable, delay)
    }

    /**
     * Socket 各种通知事件类
     */
    inner class AsrSocketListener : WebSocketListener() {
        /**
         * Stores the socket, marks the connection CONNECTED, cancels any pending timeout or
         * reconnect, and resets the retry count; the engines are then told on the main thread,
         * because OkHttp calls this on its own thread.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // 表示连接成功，去除回调监听
            MainHandler.handler.removeCallbacks(mConnectTimeoutRunnable)
            mWebSocket = webSocket
            mState = State.CONNECTED

            // 去除重连的回调
            MainHandler.handler.removeCallbacks(mReconnectRunnable)
            mReconnectTimes = 0 // 成功之后，重置重连次数
            MainHandler.post(Runnable {
                if (mListeners == null) {
                    return@Runnable
                }
                for (listener in mListeners!!.toList()) {
                    (listener.engine as AsrEngine).engineListener.onAsrConnect()
                }
            })
        }

        /**
         * Any incoming message also counts as a sign of life and cancels the connect timeout; the
         * text goes to each listener on the main thread.
         */
        override fun onMessage(
            webSocket: WebSocket,
            text: String
        ) {
            // 表示连接成功，去除回调监听
            MainHandler.handler.removeCallbacks(mConnectTimeoutRunnable)
            MainHandler.post(Runnable {
                if (mListeners == null) {
                    return@Runnable
                }
                for (listener in mListeners!!.toList()) {
                    listener.onMessage(text)
                }
            })
        }

        /**
         * Cancels the connect timeout; the posted task does not pass the bytes on.
         */
        override fun onMessage(
            webSocket: WebSocket,
            bytes: ByteString
        ) {
            // 表示连接成功，去除回调监听
            MainHandler.handler.removeCallbacks(mConnectTimeoutRunnable)
            MainHandler.post(Runnable {
                if (mListeners == null) {
                    return@Runnable
                }
                // 二进制消息不做处理
                for (listener in mListeners!!) {
                }
            })
        }

        /**
         * Passes the server's code and reason on, answers with the normal closure code 1000, and
         * resets the state to UNINITIALIZED so a later connect() is not skipped by the
         * CONNECTING/CONNECTED guard.
         */
        override fun onClosing(
            webSocket: WebSocket,
            code: Int,
            reason: String
        ) {
            // 去除连接超时检测
            MainHandler.handler.removeCallbacks(mConnectTimeoutRunnable)
            MainHandler.post(Runnable {
                if (mListeners == null) {
                    return@Runnable
                }
                for (listener in mListeners!!.toList()) {
                    listener.onClosed(code, reason)
                }
            })
            webSocket.close(1000, null)
            mState = State.UNINITIALIZED
        }

        /**
         * Removes each listener from its engine's connection; after the last one is removed,
         * mListeners becomes null.
         */
        override fun onClosed(
            webSocket: WebSocket,
            code: Int,
            reason: String
        ) {
            // 去除连接超时检测
            MainHandler.handler.removeCallbacks(mConnectTimeoutRunnable)
            MainHandler.post(Runnable {
                if (mListeners == null) {
                    return@Runnable
                }
                for (listener in mListeners!!.toList()) {
                    listener.engine.connection?.removeListener(listener)
                }
            })
        }

        /**
         * Checked in order: a user close is reported as close code 0; a failure after a timeout
         * sets CONNECT_FAILURE without a retry; any other failure goes to reconnect().
         */
        override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
        ) {
            // 去除连接超时检测
            MainHandler.handler.removeCallbacks(mConnectTimeoutRunnable)
            if (mBeClosedByUser) {
                MainHandler.post(Runnable {
                    if (mListeners == null) {
                        return@Runnable
                    }
                    for (listener in mListeners!!.toList()) {
                        listener.onClosed(0, "manual close")
                    }
                })
                return
            }

            // 如果有超时回调过了，就不再走重连机制
            if (mHasTimeout) {
                mState = State.CONNECT_FAILURE
                return
            }
            reconnect()
        }
    }

    enum class State {
        UNINITIALIZED, CONNECTING, CONNECT_FAILURE, CONNECTED
    }
}
