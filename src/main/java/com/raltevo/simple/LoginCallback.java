/*
 * An interface with no default methods, so an implementer must supply all four even when it
 * ignores some.
 */
package com.raltevo.simple;

/**
 * Hears how a sign-in goes: onStart when the user is fetched, then onResult with a failure code
 * (0 cancelled, 2 network, 3 server, 4 other) or onSuccess, then onFinish.
 */
public interface LoginCallback {
    void onStart();

    void onResult(int code);

    void onSuccess();

    void onFinish();
}
