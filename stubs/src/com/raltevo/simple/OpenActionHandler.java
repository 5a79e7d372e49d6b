// Stand-in for the report/analytics SDK that the app bundles (not served): the 'open' action handler, which does nothing here.
package com.raltevo.simple;

public final class OpenActionHandler implements ActionHandler {
}
