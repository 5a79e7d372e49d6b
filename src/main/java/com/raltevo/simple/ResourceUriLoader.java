/*
 * Resolves android.resource URIs of this app into integer resource ids and hands them to a
 * delegate loader for the same data type. handles accepts a URI only when both scheme and
 * authority match. buildLoadData picks a strategy by the number of path segments. The nested
 * factories each build one loader from the registry's Integer-keyed loader.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.List;

public final class ResourceUriLoader<DataT> implements ModelLoader {

  private static final String TAG = "ResourceUriLoader";
  public final ModelLoader<Integer, DataT> delegate;
  public final Context context;

  public ResourceUriLoader(Context context, ModelLoader<Integer, DataT> delegate) {

    // Keeps the application context; the package-name and resource lookups below all go through
    // it.
    this.context = context.getApplicationContext();
    this.delegate = delegate;
  }

  @Nullable
  @Override
  public LoadData<DataT> buildLoadData(@NonNull Object input, int width, int height, @NonNull Options options) {
    // Input must be a Uri; anything else raises ClassCastException.
    Uri model = (Uri) input;
    List<String> segments = model.getPathSegments();

    int segmentCount = segments.size();
    LoadData<DataT> result;
    if (segmentCount == 1) {  //单个标识符， "android.resource://com.example/123"
      result = loadOneSegmentUri(model, width, height, options);
    } else if (segments.size() == 2) { // 资源类别+具体文件 "android.resource://com.example/drawable/my_image"
      result = loadTwoSegmentUri(model, width, height, options);
    } else {
      result = null;
      if (Log.isLoggable(TAG, Log.WARN)) {
        model.toString();
      }
    }
    return result;
  }

  @Nullable
  private LoadData<DataT> loadOneSegmentUri(
      Uri model, int width, int height, Options options) {
    int resId;
    try {
      // A non-numeric segment such as "abc" is caught and treated like id 0. So "/123" loads
      // resource 123, while "/abc" or "/0" return null.
      resId = Integer.parseInt(model.getPathSegments().get(0  /*index*/));
    } catch (NumberFormatException e) {
      resId = 0;
    }
    LoadData<DataT> result;
    if (resId != 0) {
      result = delegate.buildLoadData(resId, width, height, options);
    } else {
      if (Log.isLoggable(TAG, Log.WARN)) {
        model.toString();
      }
      result = null;
    }
    return result;
  }

  @Nullable
  private LoadData<DataT> loadTwoSegmentUri(
      Uri model, int width, int height, Options options) {
    int resId = 0;
    List<String> segments = model.getPathSegments();
    String type = segments.get(0);                                                   //type + resourceName 可以查出资源id
    String resourceName = segments.get(1);
    // getIdentifier returns 0 when no resource of that type and name exists, for example
    // drawable/missing, which leads to null. Lookups use this app's package, matching the
    // authority check in handles.
    resId = context.getResources().getIdentifier(resourceName, type, context.getPackageName());
    LoadData<DataT> result;
    if (resId != 0) {
      result = delegate.buildLoadData(resId, width, height, options);
    } else {
      if (Log.isLoggable(TAG, Log.WARN)) {
        model.toString();
      }
      result = null;
    }
    return result;
  }


  @Override
  public boolean handles(@NonNull Object input) {
    Uri model = (Uri) input;
    return "android.resource".equals(model.getScheme()) && context.getPackageName().equals(model.getAuthority());
  }

  /**
   * Factory for loading {@link AssetFileDescriptor}s from Android resource {@link Uri}s.
   */
  public static final class FileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor> {

    public final Context context;

    /**
     * The context is stored as given; ResourceUriLoader converts it to the application context.
     */
    public FileDescriptorFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(@NonNull ModelLoaderRegistry registry) {
      // Asks the registry for an Integer-keyed AssetFileDescriptor loader to delegate to.
      return new ResourceUriLoader<>(context, registry.build(Integer.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Opens {@link InputStream}s for Android resource {@link Uri}s.
   */
  public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public StreamFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull ModelLoaderRegistry registry) {
      // Same as above, but for InputStream data.
      return new ResourceUriLoader<>(context, registry.build(Integer.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
