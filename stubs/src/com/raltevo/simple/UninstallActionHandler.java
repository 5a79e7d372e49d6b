// Stand-in for the report/analytics SDK that the app bundles (not served): the 'uninstall' action handler, which does nothing here.
package com.raltevo.simple;

public final class UninstallActionHandler implements ActionHandler {
}
