/*
 * Mutable record of one download: source URL, optional target file, status, retry count, tags,
 * ETag and extra headers. It defaults to one thread with resume allowed.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public class DownloadTask2 {

    public int threadCount = 1;
    public boolean allowResume = true;

    public long totalBytes;
    /**
     * 下载资源地址
     */
    @NonNull
    public String url;
    /**
     * 保存文件地址
     */
    @Nullable
    public File file;
    /**
     * 下载状态
     */
    public int status;

    public int retryCount;

    @Nullable
    public String tag;
    @Nullable
    public String etag;

    @Nullable
    public Map<String, String> headers;


    public DownloadTask2(@NonNull String url) {
        this.url = url;
    }

    /**
     * The path is wrapped in a File without any check that it exists or can be written.
     */
    public DownloadTask2(@NonNull String url, @NonNull String savePath) {
        this.url = url;
        this.file = new File(savePath);
    }

    @Override
    public String toString() {
        // Only when DownloadConfig.debug is set are the status and URL shown; otherwise Object's
        // default class-and-hash text is returned.
        if (DownloadConfig.debug) {
            return "Status=" + status + "\n" +
                    "mUrl=" + url;
        }
        return super.toString();
    }
}
