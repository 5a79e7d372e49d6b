// Stand-in for the report/analytics SDK that the app bundles (not served): the 'install' action handler, which does nothing here.
package com.raltevo.simple;

public final class InstallActionHandler implements ActionHandler {
}
