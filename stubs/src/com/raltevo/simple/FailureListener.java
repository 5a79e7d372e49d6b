// Stand-in for Play services' OnFailureListener (not served).
package com.raltevo.simple;

public interface FailureListener {
    void onFailure(Exception e);
}
