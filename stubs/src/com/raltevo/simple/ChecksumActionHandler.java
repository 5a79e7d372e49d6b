// Stand-in for the report/analytics SDK that the app bundles (not served): the 'checksum' action handler, which does nothing here.
package com.raltevo.simple;

public final class ChecksumActionHandler implements ActionHandler {
}
