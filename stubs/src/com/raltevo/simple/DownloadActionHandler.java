// Stand-in for the report/analytics SDK that the app bundles (not served): the 'download' action handler, which does nothing here.
package com.raltevo.simple;

public final class DownloadActionHandler implements ActionHandler {
}
