/*
 * Creates Handlers for a Looper, optionally asynchronous, so that their messages are not held back
 * by synchronization barriers. It picks the creation path from the API level and falls back to a
 * plain Handler when the hidden constructor is missing.
 */
package com.raltevo.simple

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerCompat2 {

  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // Dispatcher on the main looper; null when it cannot be created.
    val mainDispatcher: HandlerDispatcher? = runCatching {
      HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()
  }

  @VisibleForTesting
  @JvmStatic
  fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
      // On API 28 and above, the public static Handler.createAsync is called through reflection.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
          .invoke(null, looper) as Handler
      } else {
        try {
          // Below API 28, the hidden (Looper, Callback, boolean) constructor is used with async
          // set to true. If it is missing, the catch returns a normal handler, so the result may
          // not be asynchronous.
          Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
          ).newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
          // Hidden constructor absent. Fall back to non-async constructor.
          Handler(looper)
        }
      }
    } else {
      Handler(looper)
    }
  }

}
