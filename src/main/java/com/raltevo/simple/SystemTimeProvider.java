/*
 * Clock that reads wall-clock milliseconds since the Unix epoch from System.currentTimeMillis.
 */
package com.raltevo.simple;

public class SystemTimeProvider implements Clock {
    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
