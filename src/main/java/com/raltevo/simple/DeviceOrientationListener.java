/*
 * Turns raw orientation degrees into 90-degree steps and keeps the last angle in degrees, so each
 * change is reported once, as a from angle and a to angle.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlin.jvm.functions.Function2;

/**
 * Follows how the device is held, in steps of 90 degrees. Each change tells the callback the
 * angle the on-screen hint stood at and the angle that keeps it upright now; the turn between them
 * is the shorter way round.
 */
public final class DeviceOrientationListener extends OrientationEventListener {
    public final Function2<Object, Object, ?> callback;
    private float degrees;

    public DeviceOrientationListener(Context context, Function2 callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // The hint turns against the device: held turned 90 degrees clockwise, it turns -90.
        float upright = -(((orientation + 45) / 90) % 4) * 90;
        // The loops move upright by whole turns until it is within 180 of the last angle. From 0,
        // a reading of 300 gives -270, which becomes 90.
        while (upright - degrees > 180) {
            upright -= 360;
        }
        while (upright - degrees < -180) {
            upright += 360;
        }
        if (upright != degrees) {
            callback.invoke(degrees, upright);
            degrees = upright;
        }
    }
}
