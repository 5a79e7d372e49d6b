/*
 * Holds one shared instance, created when the class loads, whose oaid stays null until code
 * assigns it.
 */
package com.raltevo.simple;

/**
 * The device identifiers sent with every API call, read once and kept.
 */
public final class DeviceIdentity {
    private static final DeviceIdentity INSTANCE = new DeviceIdentity();
    public String oaid;

    public static DeviceIdentity getInstance() {
        return INSTANCE;
    }
}
