// Stand-in for the report/analytics SDK that the app bundles (not served): a handler of a routed action.
package com.raltevo.simple;

public interface ActionHandler {
}
