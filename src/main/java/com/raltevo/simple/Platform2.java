/*
 * Picks a platform at class load and uses it to invoke interface default methods on a proxy and to
 * supply a callback executor. On Dalvik the Android variant is used. It allows private lookup only
 * on SDK 24 or later, refuses default-method calls below SDK 26 and runs callbacks on the main
 * thread. Elsewhere private lookup is attempted and no callback executor is given.
 */
package com.raltevo.simple;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class Platform2 {
  public static final Platform2 INSTANCE =
      "Dalvik".equals(System.getProperty("java.vm.name")) ? new AndroidPlatform() : new Platform2(true);

  public final boolean allowsPrivateLookup;
  /**
   * Null when private lookup is disallowed or the constructor could not be found.
   */
  public final @Nullable Constructor<MethodHandles.Lookup> lookupConstructor;

  public Platform2(boolean allowsPrivateLookup) {
    this.allowsPrivateLookup = allowsPrivateLookup;

    // The private Lookup constructor is only looked up when private lookup is allowed.
    Constructor<MethodHandles.Lookup> lookupConstructor = null;
    if (allowsPrivateLookup) {
      try {
        Constructor<MethodHandles.Lookup> declaredLookupConstructor =
            MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
        declaredLookupConstructor.setAccessible(true);
        lookupConstructor = declaredLookupConstructor;
      } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
      }
    }
    // A missing constructor is tolerated; invokeDefault then falls back to MethodHandles.lookup().
    this.lookupConstructor = lookupConstructor;
  }

  @IgnoreJRERequirement
  @Nullable
  public Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object... args)
      throws Throwable {
    MethodHandles.Lookup lookup;
    if (lookupConstructor != null) {
      // A lookup built through the private constructor for declaringClass lets unreflectSpecial
      // bind the interface's own default body rather than the proxy's override.
      lookup = lookupConstructor.newInstance(declaringClass, -1);
    } else {
      lookup = MethodHandles.lookup();
    }
    // bindTo(proxy) makes the proxy the receiver, so args carry only the method's parameters.
    return lookup.unreflectSpecial(method, declaringClass).bindTo(proxy).invokeWithArguments(args);
  }

  @Nullable
  public Executor callbackExecutor() {
    // No callback executor off Android; callers receive null.
    return null;
  }

  public static final class AndroidPlatform extends Platform2 {
    public AndroidPlatform() {
      super(Build.VERSION.SDK_INT >= 24);
    }

    @Override
    public Executor callbackExecutor() {
      // A new executor is made per call, and each posts runnables to the main looper's queue.
      return new MainThreadExecutor();
    }

    @Override
    @Nullable
    public Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object... args)
        throws Throwable {
      if (Build.VERSION.SDK_INT < 26) {
        throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not "
            + "supported");
      }
      return super.invokeDefault(method, declaringClass, proxy, args);
    }

    public static final class MainThreadExecutor implements Executor {
      public final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable r) {
        handler.post(r);
      }
    }
  }
}
