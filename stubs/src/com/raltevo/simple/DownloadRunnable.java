// Stand-in for the report/analytics SDK that the app bundles (not served): its download job, which has nothing to download.
package com.raltevo.simple;

public final class DownloadRunnable implements Runnable {
    @Override
    public void run() {
    }
}
