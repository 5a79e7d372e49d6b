/*
 * Has no fields or behaviour beyond a public no-argument constructor.
 */
package com.raltevo.simple;

/**
 * 空标记
 */
public class EmptyMarker2  {
    public EmptyMarker2() {
    }
}
