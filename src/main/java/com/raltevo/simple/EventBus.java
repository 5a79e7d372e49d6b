/*
 * Holds event handlers grouped by event class, each paired with the Executor it runs on, plus a
 * queue of pending events; both are annotated as guarded by the instance lock.
 */
package com.raltevo.simple;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements Subscriber, Publisher {
  @GuardedBy("this")
  public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>
      listenersByType = new HashMap<>();
  @GuardedBy("this")
  public Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  public EventBus(Executor defaultExecutor) {
  }

}
