/*
 * Describes one event-subscriber method: the reflected Method plus its event type, ThreadMode,
 * priority and sticky flag. Two instances are equal when their signature strings match; buildKey
 * builds that string lazily and caches it in cachedKey. hashCode uses only the Method, which stays
 * consistent with equals because equal signatures share both the declaring class name and the
 * method name.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class EventHandlerMethod {
    /**
     * 反射方法对象
     */
    public final Method method;
    /**
     * 线程模型
     */
    public final ThreadMode threadMode;
    /**
     * 事件类型
     */
    public final Class<?> eventType;
    /**
     * Neither priority, sticky nor threadMode takes part in equals or hashCode.
     */
    public final int priority;
    public final boolean sticky;
    /**
     * 方法签名：声明类名#方法名(事件类型名
     */
    public String cachedKey;

    public EventHandlerMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {

        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized so that only one thread builds the key, and the key is fixed after the first
     * call; for example, onEvent declared in a.B for event type a.E gives "a.B#onEvent(a.E".
     */
    public final synchronized void buildKey() {
        if (cachedKey == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            cachedKey = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof EventHandlerMethod) {
            // Check for equality by method signature
            buildKey();
            EventHandlerMethod otherMethod = (EventHandlerMethod) other;
            otherMethod.buildKey();
            // Both keys were built just above, so neither side is null here.
            return cachedKey.equals(otherMethod.cachedKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
