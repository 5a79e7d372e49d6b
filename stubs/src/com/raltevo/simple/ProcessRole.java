// Stand-in for the report/analytics SDK that the app bundles (not served): the process roles it starts in.
package com.raltevo.simple;

public enum ProcessRole {
    MAIN
}
