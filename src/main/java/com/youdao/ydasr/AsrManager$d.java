/*
 * Holds one shared Runnable, a, that does nothing when run.
 */
package com.youdao.ydasr;

/**
 * The sentence timeout. The server closes sentences itself, so it has nothing to do.
 */
public final class AsrManager$d {
    public static final Runnable a = () -> {
    };
}
