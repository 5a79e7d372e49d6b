/*
 * Stores downloaded Lottie data as files in a lottie_network_cache folder under the app cache
 * directory. cacheFileName derives a file name from the URL and extension, and getCacheDirectory
 * makes sure the folder exists. writeToCache copies a stream into a temp-named file in that folder
 * and returns the file.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class LottieFileCache {
  @NonNull
  public final CacheDirProvider context;

  public LottieFileCache(@NonNull CacheDirProvider networkCache) {
    this.context = networkCache;
  }

  public static String cacheFileName(String url, FileExtension extension, boolean isTemporary) {
    StringBuilder sb = StringBuilders.of("lottie_cache_");
    sb.append(url.replaceAll("\\W+", ""));
    String suffix;
    if (isTemporary) {
      Objects.requireNonNull(extension);
      suffix = ".temp" + extension.extension;
    } else {
      suffix = extension.extension;
    }
    sb.append(suffix);
    return sb.toString();
  }

  public final File getCacheDirectory() {
    AppCacheDirProvider provider = (AppCacheDirProvider) this.context;
    Objects.requireNonNull(provider);
    File cache = new File(provider.appContext.getCacheDir(), "lottie_network_cache");
    // A plain file holding the folder's name is deleted first, so mkdirs can create the directory
    // in its place.
    if (cache.isFile()) {
      cache.delete();
    }

    if (!cache.exists()) {
      cache.mkdirs();
    }

    return cache;
  }

  public File writeToCache(String url, InputStream is, FileExtension extension) throws IOException {
    String filename = cacheFileName(url, extension, true);
    File file = new File(getCacheDirectory(), filename);
    // Both streams are closed on every path: the output in the inner finally and the input in the
    // outer one, even when opening the file throws.
    try {
      OutputStream output = new FileOutputStream(file);
      try {
        // Copies in 1024-byte chunks until read returns -1.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      is.close();
    }
    return file;
  }
}
