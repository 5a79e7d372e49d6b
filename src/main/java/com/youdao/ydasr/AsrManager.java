/*
 * Drives one streaming speech-recognition session at a time over a WebSocket, shared through a
 * lazily created singleton. startConnect checks the context and permissions, stops any earlier
 * session, optionally routes audio over Bluetooth SCO, then builds an AsrWebSocketEngine with
 * mAsrParams and connects it. Engine callbacks flip isHasConnected and forward events to the
 * AsrListener, and insertAudioBytes forwards audio only while that flag is set. stop releases SCO,
 * sends an end marker, closes the socket and cancels pending silence callbacks on the shared
 * main-thread handler. mAsrParams is assigned only by setASRLanguage, so that call supplies the
 * parameters the next startConnect hands to the engine.
 */
package com.youdao.ydasr;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.simple.AsrConnection;
import com.raltevo.simple.AsrEngine;
import com.raltevo.simple.AsrEngineListener;
import com.raltevo.simple.AsrWebSocketEngine;
import com.raltevo.simple.BluetoothScoController;
import com.raltevo.simple.BluetoothStateListener;
import com.raltevo.simple.MainHandler;
import com.raltevo.simple.RecordConfig;
import com.raltevo.simple.SocketEventListener;
import com.raltevo.simple.WavFileWriter;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import okio.ByteString;

public final class AsrManager implements DefaultLifecycleObserver {

    /**
     * Holds the static factory. INSTANCE is volatile so the double-checked lock in
     * Companion.getInstance publishes a fully constructed manager to other threads.
     */
    public static final Companion Companion = new Companion();

    public static volatile AsrManager INSTANCE;

    public final AsrListener mAsrListener;
    public final ASRParams asrParams;
    public final String mAppKey;
    public final AsrEngineListener mAsrEngineListener;
    /**
     * Assigned only in setASRLanguage, from asrParams plus from, to and APP_KEY. startConnect
     * passes it unchanged to each new engine.
     */
    public AsrParams mAsrParams;
    /**
     * Held weakly so the singleton does not pin the Context. startConnect reports
     * INTERNAL_CONTEXT_LOST once it has been collected.
     */
    public final WeakReference<Context> mContextReference;
    public AsrEngine mAsrEngine;
    public BluetoothScoController mBluetoothController;
    public final Runnable silentStartRunnable;
    public final Runnable silentEndRunnable;
    public final Runnable sentenceRunnable;
    /**
     * Set in startConnect just before the engine is built and cleared by stop. stop returns at
     * once while it is false, so calling stop twice does nothing the second time.
     */
    public volatile boolean mHasStart;
    public volatile boolean mHasReconnect;
    /**
     * Gate for insertAudioBytes, set by onAsrConnect and cleared on disconnect and in stop. Audio
     * handed in before the socket is up is dropped, not queued.
     */
    public boolean isHasConnected;
    public AsrResult mLastResult;

    /**
     * When true, the first frame after each startConnect is sent as a complete WAV file rather
     * than raw bytes. mIsFirstFrame tracks whether that frame has gone out.
     */
    public boolean addWavHead;
    public byte[] wavByteArray;
    public boolean mIsFirstFrame;

    public RecordConfig mAudioRecordConfig;

    public int mLastSegId;

    public final AsrManager$c mRecorderListener;

    public AsrManager(
            Context context,
            String appKey,
            ASRParams asrParams,
            AsrListener asrListener
    ) {
        mAppKey = appKey;
        this.asrParams = asrParams;
        mAsrListener = asrListener;
        mAudioRecordConfig = RecordConfig.INSTANCE;
        // Starts true so the first insert after construction can carry the WAV header;
        // startConnect resets it for every later session.
        mIsFirstFrame = true;
        mLastSegId = -1;
        mAsrEngineListener = new AsrEngineListener() {
            @Override
            public void onAsrConnect() {
                // Audio goes out from here on.
                isHasConnected = true;
                mAsrListener.onAsrStart();
            }

            @Override
            public void onAsrReconnecting() {
                mAsrListener.onAsrReconnecting();
            }

            // The listener hears the error before stop tears the session down. startConnect also
            // routes a lost context through here, and that reaches stop's teardown only if a
            // session was running, since stop checks mHasStart.
            @Override
            public void onAsrError(AsrResultCode resultCode) {
                mAsrListener.onAsrError(resultCode);
                stop();
            }

            @Override
            public void onAsrDisconnect() {
                // Pending silence callbacks are removed from the shared handler so no silent-start
                // or silent-end event reaches the listener after the stop has been reported.
                mAsrListener.onAsrStop();
                isHasConnected = false;
                Runnable runnable = silentStartRunnable;
                Handler handler = MainHandler.handler;
                handler.removeCallbacks(runnable);
                handler.removeCallbacks(silentEndRunnable);
            }
        };
        // Both silence runnables only call the listener. They are removed from MainHandler.handler
        // on disconnect, in stop and in destroy.
        silentStartRunnable = new Runnable() {
            @Override
            public final void run() {
                mAsrListener.onAsrSilentStart();
            }
        };
        silentEndRunnable = new Runnable() {
            @Override
            public final void run() {
                mAsrListener.onAsrSilentEnd();
            }
        };
        // Unlike the silence runnables, this one is removed from the handler only in destroy.
        sentenceRunnable = AsrManager$d.a;
        mRecorderListener = new AsrManager$c();
        mContextReference = new WeakReference<>(context);
        // One controller is created per manager and reused across sessions; its state listener
        // overrides nothing.
        mBluetoothController = new BluetoothScoController(context, new BluetoothStateListener() {});
    }

    /**
     * Builds a new AsrParams from asrParams.params() on each call, so additions from an earlier
     * call are not carried on that object. Call it before startConnect, which reads mAsrParams.
     */
    public final void setASRLanguage(String from, String to) {
        Map<String, Object> values = asrParams.params();
        AsrParams params = mAsrParams = new AsrParams(values);
        params.addParam$ydasr_release("from", from);
        mAsrParams.addParam$ydasr_release("to", to);
        mAsrParams.addParam$ydasr_release("APP_KEY", mAppKey);
    }

    /**
     * Order matters. The first-frame flag and last result are reset, then the context and
     * permissions are checked, and each failure reports an error and returns before anything
     * starts. Only then is any running session stopped, followed by SCO setup, mHasStart and the
     * new engine.
     */
    public final void startConnect() {
        mIsFirstFrame = true;
        mLastResult = null;

        Context context = mContextReference.get();
        if (context == null) {
            mAsrEngineListener.onAsrError(AsrResultCode.INTERNAL_CONTEXT_LOST);
            return;
        }

        if (!checkPermission(context, mAsrListener)) return;

        // Releases an earlier engine's socket and SCO routing before mAsrEngine is replaced below.
        stop();

        // Route audio through Bluetooth SCO when it is available
        BluetoothScoController bluetoothController = mBluetoothController;
        // The started guard keeps the receivers from being registered twice. If SCO is unavailable
        // off-call, started ends false, so stop skips the SCO teardown.
        if (!bluetoothController.started) {
            bluetoothController.started = true;
            boolean scoAvailable;
            if (bluetoothController.audioManager.isBluetoothScoAvailableOffCall()) {
                bluetoothController.context.registerReceiver(bluetoothController.receiver,
                        new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
                bluetoothController.context.registerReceiver(bluetoothController.receiver,
                        new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
                bluetoothController.context.registerReceiver(bluetoothController.receiver,
                        new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
                // Communication mode, scoRequested and the controller's SCO timer request SCO
                // audio. The receivers above watch ACL connects and disconnects and SCO state
                // changes.
                bluetoothController.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                bluetoothController.scoRequested = true;
                bluetoothController.scoTimer.start();
                bluetoothController.scoTimerStarted = true;
                scoAvailable = true;
            } else {
                scoAvailable = false;
            }
            bluetoothController.started = scoAvailable;
        }

        mHasStart = true;

        AsrWebSocketEngine engine = new AsrWebSocketEngine(context, mAsrEngineListener, mAsrParams);
        mAsrEngine = engine;
        // A fresh engine has no connection yet, so the URL is built and an AsrConnection is
        // created with the engine's params. The engine's socket listener is then added so socket
        // events reach the engine.
        if (engine.connection == null) {
            engine.buildUrl();
            engine.connection = new AsrConnection(engine.context, engine.mUrl, true, engine.params);
        }
        AsrConnection connection = engine.connection;
        if (connection != null) {
            SocketEventListener socketListener = engine.socketListener;
            if (connection.mListeners == null) {
                connection.mListeners = new ArrayList<>();
            }
            connection.mListeners.add(socketListener);
        }
        AsrConnection currentConnection = engine.connection;
        if (currentConnection != null) {
            // Cleared before connect; stop sets it back to true before it closes the socket.
            currentConnection.mBeClosedByUser = false;
            currentConnection.connect();
        }
    }

    /**
     * Both storage write, which the WAV path in sendHeaderWithData uses, and audio record must be
     * granted; -1 is PERMISSION_DENIED. The error goes to the listener directly rather than
     * through mAsrEngineListener, so no stop runs.
     */
    private final boolean checkPermission(Context context, AsrListener listener) {
        boolean hasWriteStoragePermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != -1;
        boolean hasRecordPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
        ) != -1;

        if (!hasWriteStoragePermission || !hasRecordPermission) {
            listener.onAsrError(AsrResultCode.INTERNAL_PERMISSION_ERROR);
            return false;
        }
        return true;
    }

    /**
     * Runs in three steps: release SCO routing and restore normal audio mode, send the end marker
     * and close the connection, then reset session flags and cancel the silence callbacks.
     */
    public final void stop() {
        if (!mHasStart) return;

        BluetoothScoController bluetoothController = mBluetoothController;
        if (bluetoothController.started) {
            bluetoothController.started = false;
            bluetoothController.cancelScoTimer();
            bluetoothController.context.unregisterReceiver(bluetoothController.receiver);
            // A failing stopBluetoothSco is swallowed so the mode reset below still runs.
            if (bluetoothController.audioManager.isBluetoothScoOn()) {
                try {
                    bluetoothController.audioManager.stopBluetoothSco();
                } catch (Throwable ignored) {
                    // SCO may already be gone; nothing else to release
                }
            }
            bluetoothController.audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        AsrEngine engine = mAsrEngine;
        if (engine != null) {
            // The cast holds because startConnect only ever creates an AsrWebSocketEngine.
            AsrWebSocketEngine webSocketEngine = (AsrWebSocketEngine) engine;
            AsrConnection connection = webSocketEngine.connection;
            if (connection != null) {
                // The JSON end marker tells the server the audio stream is over, and it goes out
                // before any close below.
                connection.send(ByteString.encodeUtf8("{\"end\": \"true\"}"));
            }
            AsrConnection currentConnection = webSocketEngine.connection;
            if (currentConnection != null) {
                currentConnection.mBeClosedByUser = true;
                // Only an initialized connection needs its reconnect and connect-timeout runnables
                // cancelled and its retry count reset to 0.
                if (currentConnection.mState != AsrConnection.State.UNINITIALIZED) {
                    Runnable pingCallback = currentConnection.mReconnectRunnable;
                    Handler handler = MainHandler.handler;
                    handler.removeCallbacks(pingCallback);
                    handler.removeCallbacks(currentConnection.mConnectTimeoutRunnable);
                    currentConnection.mReconnectTimes = 0;
                    AsrParams params = currentConnection.mParams;
                    // Close right away unless the server is expected to disconnect first
                    if (params == null || !params.isWaitServerDisconnect$ydasr_release()) {
                        OkHttpClient client = currentConnection.mClient;
                        if (client != null) {
                            client.dispatcher().cancelAll();
                        }
                        WebSocket webSocket = currentConnection.mWebSocket;
                        // OkHttp's close returns false when a close is already under way or the
                        // socket is gone. Listeners then receive onClosed(1001) directly, so they
                        // still learn the socket is down.
                        if (webSocket != null && !webSocket.close(1000, "normal close")) {
                            ArrayList<SocketEventListener> listeners = currentConnection.mListeners;
                            if (listeners != null) {
                                for (SocketEventListener listener : listeners) {
                                    listener.onClosed(1001, "abnormal close");
                                }
                            }
                        }
                        currentConnection.mState = AsrConnection.State.UNINITIALIZED;
                    }
                }
            }
        }

        mHasStart = false;
        mHasReconnect = false;
        isHasConnected = false;
        mLastResult = null;
        Runnable silentStartCallback = silentStartRunnable;
        Handler handler = MainHandler.handler;
        handler.removeCallbacks(silentStartCallback);
        handler.removeCallbacks(silentEndRunnable);
    }

    /**
     * Calls stop, then clears the singleton so the next getInstance builds a new manager with new
     * arguments. It also removes sentenceRunnable, which stop leaves alone. The flag resets repeat
     * stop's work because stop skips everything when mHasStart is already false.
     */
    public final void destroy() {
        stop();
        INSTANCE = null;
        mHasStart = false;
        mHasReconnect = false;
        mLastResult = null;
        Runnable silentStartCallback = silentStartRunnable;
        Handler handler = MainHandler.handler;
        handler.removeCallbacks(silentStartCallback);
        handler.removeCallbacks(silentEndRunnable);
        handler.removeCallbacks(sentenceRunnable);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        destroy();
    }

    /**
     * Example with addWavHead true and three frames after connect: frame 1 is sent as a WAV file,
     * and frames 2 and 3 go out as raw bytes. With addWavHead false, every frame goes out raw.
     */
    public final void insertAudioBytes(byte[] byteArray) {
        if (!isHasConnected) return;
        if (!addWavHead || !mIsFirstFrame) {
            AsrEngine engine = mAsrEngine;
            if (engine != null) {
                engine.sendData(byteArray);
            }
            return;
        }
        // Cleared before sending so a failure in the WAV path does not retry the header on the
        // next frame.
        mIsFirstFrame = false;
        sendHeaderWithData(byteArray);
    }

    /**
     * Writes the first frame into a WAV file and sends the file, header included.
     */
    private void sendHeaderWithData(byte[] byteArray) {
        try {
            // Writes under a ydasr folder in external storage and deletes any earlier first.wav,
            // so only the latest session's first frame is kept on disk.
            File file = new File(Environment.getExternalStorageDirectory(), File.separator + "ydasr" + File.separator);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }

            File wavFile = new File(file, "first.wav");
            if (wavFile.exists()) {
                wavFile.delete();
            }

            WavFileWriter writer = new WavFileWriter();
            // 16 kHz, mono, 16 bit
            writer.open(wavFile.getAbsolutePath(), 16000, 1, 16);

            int length = byteArray.length;
            DataOutputStream stream = (DataOutputStream) writer.stream;
            try {
                if (stream != null) {
                    stream.write(byteArray, 0, length);
                    // The bytes bypass the writer's own methods and go straight to its stream, so
                    // dataSize is advanced by the frame length here.
                    writer.dataSize += length;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            writer.finalizeFile();

            // The whole file, header plus frame, is read back and sent as one message. For
            // example, a 640-byte frame goes out as 640 bytes plus the header. If the read fails,
            // nothing is sent for that frame.
            byte[] byteArray1 = null;
            try {
                BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(wavFile));
                byteArray1 = new byte[inputStream.available()];
                inputStream.read(byteArray1);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                byteArray1 = null;
            }

            if (byteArray1 != null) {
                AsrEngine engine = this.mAsrEngine;
                if (engine != null) {
                    engine.sendData(byteArray1);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final AsrManager getInstance(
            Context context,
            String appKey,
            ASRParams asrParams,
            AsrListener asrListener
    ) {
        return Companion.getInstance(context, appKey, asrParams, asrListener);
    }

    @Keep
    public static final class Companion {

        public Companion() {}

        /**
         * @param context context
         * @param appKey appKey
         * @param asrParams 服务参数
         * @return AsrManager
         */
        public final AsrManager getInstance(
                Context context,
                String appKey,
                ASRParams asrParams,
                AsrListener asrListener
        ) {
            // The arguments matter only on the first call. Later calls return the existing manager
            // and ignore their arguments until destroy clears INSTANCE.
            if (INSTANCE == null) {
                synchronized (AsrManager.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new AsrManager(context, appKey, asrParams, asrListener);
                    }
                }
            }

            return INSTANCE;
        }
    }
}
