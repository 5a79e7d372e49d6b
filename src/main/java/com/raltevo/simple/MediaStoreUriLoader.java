/*
 * Glide model loader for media store Uris on Android Q and later. buildLoadData only wraps the Uri
 * in a MediaStoreFetcher. The real fetcher is chosen when loading starts: under legacy external
 * storage it is the file loader, fed the path from the DATA column; otherwise it is the Uri
 * loader, asking for the original when media location access is granted. The fetcher forwards
 * cancel and cleanup to that delegate, and the factories build the loader from a registry's File
 * and Uri loaders for one data class.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Loads media store {@link Uri}s through a file loader when legacy external storage is in use,
 * otherwise through a uri loader.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public final class MediaStoreUriLoader<DataT> implements ModelLoader {

  public final Context context;
  public final ModelLoader<File, DataT> fileLoader;
  public final ModelLoader<Uri, DataT> uriLoader;
  public final Class<DataT> dataClass;

  public MediaStoreUriLoader(
      Context context,
      ModelLoader<File, DataT> fileLoader,
      ModelLoader<Uri, DataT> uriLoader,
      Class<DataT> dataClass) {
    // Keeps the application context, so the loader does not hold on to the context it was given.
    this.context = context.getApplicationContext();
    this.fileLoader = fileLoader;
    this.uriLoader = uriLoader;
    this.dataClass = dataClass;
  }

  @Override
  public ModelLoader.LoadData buildLoadData(
      @NonNull Object model, int width, int height, @NonNull Options options) {
    Uri uri = (Uri) model;
    // The key is made from the Uri alone; no query runs until the fetcher's loadData.
    return new LoadData<>(
        new UriKey(uri),
        new MediaStoreFetcher<>(
            context, fileLoader, uriLoader, uri, width, height, options, dataClass));
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    // Both checks must pass: an older SDK or a Uri that is not a media store Uri is declined.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MathUtils.isMediaStoreUri(uri);
  }

  public static final class MediaStoreFetcher<DataT> implements DataFetcher<DataT> {

    /**
     * Only the file path column is read when resolving legacy storage paths.
     */
    public static final String[] PROJECTION = {MediaStore.MediaColumns.DATA};

    public final Context context;
    public final ModelLoader<File, DataT> fileLoader;
    public final ModelLoader<Uri, DataT> uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class<DataT> dataClass;

    /**
     * Volatile so a cancel on one thread is seen by loadData on another, and the delegate it sets
     * is seen by cancel and cleanup.
     */
    public volatile boolean isCancelled;
    @Nullable public volatile DataFetcher<DataT> delegate;

    public MediaStoreFetcher(
        Context context,
        ModelLoader<File, DataT> fileLoader,
        ModelLoader<Uri, DataT> uriLoader,
        Uri uri,
        int width,
        int height,
        Options options,
        Class<DataT> dataClass) {
      this.context = context.getApplicationContext();
      this.fileLoader = fileLoader;
      this.uriLoader = uriLoader;
      this.uri = uri;
      this.width = width;
      this.height = height;
      this.options = options;
      this.dataClass = dataClass;
    }

    @NonNull
    @Override
    public Class<DataT> getDataClass() {
      return dataClass;
    }

    @Override
    public void cleanup() {
      // Read once into a local so the null check and the call use the same fetcher.
      final DataFetcher<DataT> local = delegate;
      if (local != null) {
        local.cleanup();
      }
    }

    @Override
    public void loadData(@NonNull com.bumptech.glide.Priority priority,
        @NonNull DataFetcher.Callback<? super DataT> callback) {
      try {
        DataFetcher<DataT> fetcher = buildFetcher();
        if (fetcher == null) {
          callback.onLoadFailed(
              new IllegalArgumentException("Failed to build fetcher for: " + uri));
          return;
        }

        // Stored before isCancelled is read: a cancel that came earlier is caught by the check
        // below, and one that comes later finds this delegate.
        delegate = fetcher;

        if (isCancelled) {
          cancel();
        } else {
          fetcher.loadData(priority, callback);
        }
      } catch (FileNotFoundException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cancel() {
      isCancelled = true;

      final DataFetcher<DataT> local = delegate;
      if (local != null) {
        local.cancel();
      }
    }

    @Nullable
    public final DataFetcher<DataT> buildFetcher() throws FileNotFoundException {
      ModelLoader.LoadData<DataT> result;
      // Legacy storage reads a real file path; scoped storage goes through the Uri.
      if (Environment.isExternalStorageLegacy()) {
        result = fileLoader.buildLoadData(getFileForUri(), width, height, options);
      } else {
        Uri uriForFetcher;
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_MEDIA_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
          uriForFetcher = uri;
          // With ACCESS_MEDIA_LOCATION granted, setRequireOriginal asks for the original bytes,
          // including location metadata that is otherwise redacted.
          uriForFetcher = MediaStore.setRequireOriginal(uriForFetcher);
        } else {
          uriForFetcher = uri;
        }
        result = uriLoader.buildLoadData(uriForFetcher, width, height, options);
      }
      // Null when the chosen loader gives no LoadData; loadData then reports an
      // IllegalArgumentException.
      return result != null ? result.fetcher : null;
    }

    @NonNull
    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
      return com.bumptech.glide.load.DataSource.LOCAL;
    }

    private File getFileForUri() throws FileNotFoundException {
      Cursor cursor = null;
      try {
        cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
        // A null cursor or one with no rows means the Uri has no media store entry.
        if (cursor == null || !cursor.moveToFirst()) {
          throw new FileNotFoundException("Failed to media store entry for: " + uri);
        }
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing, which is
        // not a FileNotFoundException.
        final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        final String path = getPathOrThrow(columnIndex, cursor);
        return new File(path);
      } finally {
        // The finally block closes the cursor on success and on every thrown exception.
        if (cursor != null) {
          cursor.close();
        }
      }
    }

    private String getPathOrThrow(int index, Cursor cursor) throws FileNotFoundException {
      final String path = cursor.getString(index);
      // isEmpty covers both a null column value and an empty string.
      if (TextUtils.isEmpty(path)) {
        throw new FileNotFoundException("File path was empty in media store for: " + uri);
      }
      return path;
    }
  }

  /** Factory for creating {@link InputStream}s from {@link Uri} media store resource Uris. */
  @RequiresApi(Build.VERSION_CODES.Q)
  public static final class InputStreamFactory extends BaseMediaStoreFactory<InputStream> {
    public InputStreamFactory(Context context) {
      super(context, InputStream.class);
    }
  }

  /** Factory for creating {@link ParcelFileDescriptor}s from {@link Uri} media store resource Uris. */
  @RequiresApi(Build.VERSION_CODES.Q)
  public static final class ParcelFileDescriptorFactory
      extends BaseMediaStoreFactory<ParcelFileDescriptor> {
    public ParcelFileDescriptorFactory(Context context) {
      super(context, ParcelFileDescriptor.class);
    }
  }

  /**
   * Shared factory: build asks the registry for a File loader and a Uri loader producing the same
   * data class and wraps them.
   */
  public abstract static class BaseMediaStoreFactory<DataT> implements ModelLoaderFactory<Uri, DataT> {

    public final Context context;
    public final Class<DataT> dataClass;

    public BaseMediaStoreFactory(Context context, Class<DataT> dataClass) {
      this.context = context;
      this.dataClass = dataClass;
    }

    @NonNull
    @Override
    public final ModelLoader<Uri, DataT> build(@NonNull ModelLoaderRegistry registry) {
      return new MediaStoreUriLoader<>(
          context,
          registry.build(File.class, dataClass),
          registry.build(Uri.class, dataClass),
          dataClass);
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }
}
