/*
 * Runs one attempt of a request for its RequestExecutor. It first queues a close action. It then
 * runs the request at once when the device has a connected network, or queues a WavFileWriter for
 * it when offline. A NetworkException hands the request to the owner's retry policy with the count
 * raised by one. onDone runs on every path, including the offline early return.
 */
package com.raltevo.simple;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class RetryTask implements Runnable {
    public final RequestExecutor owner;
    public final Request request;
    public final Runnable onDone;
    public final int retryCount;

    public RetryTask(RequestExecutor owner, Request request, int retryCount, Runnable onDone) {
        this.owner = owner;
        this.request = request;
        this.retryCount = retryCount;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        RequestExecutor owner = this.owner;
        Request request = this.request;
        int retryCount = this.retryCount;
        Runnable onDone = this.onDone;
        try {
            owner.taskQueue.add(new CloseAction(owner.closer));

            ConnectivityManager cm =
                    (ConnectivityManager) owner.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network counts as offline, as does one that is present but not
            // connected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            TaskQueue queue = owner.taskQueue;
            if (!isConnected) {
                // Without a network the work is queued instead of run now
                queue.add(new WavFileWriter(owner, request, retryCount));
                return;
            }
            owner.execute(request, retryCount);

        } catch (NetworkException e) {
            // The count is raised before rescheduling; for example, a task built with retryCount 2
            // that fails is scheduled again with 3.
            owner.retryPolicy.schedule(request, retryCount + 1);

        } finally {
            // Runs after the offline return as well as after success or a caught failure.
            onDone.run();
        }
    }
}
