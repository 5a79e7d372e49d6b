/*
 * Takes no arguments, so a listener knows the followed activity paused or was destroyed but not
 * which of the two happened.
 */
package com.raltevo.simple;

/**
 * Told by ActivityLifecycleHelper when the followed activity pauses or is destroyed.
 */
public interface ActivityListener {
    void onActivityEvent();
}
