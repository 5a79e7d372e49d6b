package com.raltevo.simple;

import android.os.MessageQueue;

/**
 * Runs the action once, the next time the looper's message queue goes idle.
 */
public final class RunOnIdleHandler implements MessageQueue.IdleHandler {
  public final Runnable action;

  public RunOnIdleHandler(Runnable action) {
    this.action = action;
  }

  // Returning false removes the handler after one run
  @Override
  public final boolean queueIdle() {
    action.run();
    return false;
  }
}
