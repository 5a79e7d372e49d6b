/*
 * Writes the lowest byte first.
 */
package com.raltevo.simple;

/**
 * Little-endian bytes of the numbers a WAV header holds.
 */
public final class ByteConverter {
    public static byte[] intToBytes(int value) {
        // Example: 0x12345678 gives 0x78, 0x56, 0x34, 0x12; each cast keeps only the low 8 bits of
        // its shift.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
