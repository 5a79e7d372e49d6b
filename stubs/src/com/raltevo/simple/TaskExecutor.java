// Stand-in for the report/analytics SDK that the app bundles (not served): its background executor.
package com.raltevo.simple;

public final class TaskExecutor {
    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}
