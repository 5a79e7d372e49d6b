/*
 * Base fetcher for data behind a local Uri. Subclasses open and close the data. loadData opens it
 * synchronously, keeps it for cleanup and passes it to the callback, and the source is reported as
 * LOCAL.
 */
package com.raltevo.simple;

import com.bumptech.glide.load.data.DataFetcher;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Uri uri;
    public final ContentResolver contentResolver;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(@NonNull Priority priority,
                               @NonNull DataCallback<? super T> callback) {
        try {
            // Only FileNotFoundException becomes onLoadFailed; any other exception from openData
            // propagates to the caller.
            T data = openData(uri, contentResolver);
            this.data = data;
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
                Log.isLoggable("LocalUriFetcher", Log.DEBUG);
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        T current = data;
        // If loading failed before data was set, nothing was opened and nothing is closed; errors
        // on close are ignored.
        if (current != null) {
            try {
                closeData(current);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * Opens the resource containing the data we're loading and returns the loaded data.
     *
     */
    public abstract T openData(Uri uri,
                               ContentResolver contentResolver) throws FileNotFoundException;

    /**
     * Called to close the loaded data if necessary. Implementations may do nothing.
     */
    public abstract void closeData(T data) throws IOException;
}
