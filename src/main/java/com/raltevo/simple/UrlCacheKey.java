/*
 * Builds a cache key from a URL given either as a String or as a java.net.URL, always paired with
 * RequestHeaders.DEFAULT. Equality and hashCode compare the URL's string form and the headers. The
 * disk cache digest uses only the URL bytes. The digest bytes, the hash and the percent-encoded
 * URL are each computed on first use and then kept in fields. Each constructor sets exactly one of
 * stringUrl and url, and getStringUrl hides which one it was.
 */
package com.raltevo.simple;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * A url, given as String or URL, together with headers, used as a cache key.
 */
public class UrlCacheKey implements Key2 {

  @Nullable
  public final String stringUrl;
  @Nullable
  public final URL url;
  public final RequestHeaders headers;
  @Nullable
  public String encodedUrl;
  @Nullable
  public URL lazyUrl;
  /**
   * Zero means the hash has not been computed yet, so a key whose real hash is 0 is recomputed on
   * every call.
   */
  public int hash;

  public UrlCacheKey(URL url) {
    RequestHeaders headers = RequestHeaders.DEFAULT;
    this.url = Objects.requireNonNull(url, "Argument must not be null");
    this.stringUrl = null;
    this.headers = Objects.requireNonNull(headers, "Argument must not be null");
  }

  public UrlCacheKey(String url) {
    RequestHeaders headers = RequestHeaders.DEFAULT;
    // TextUtils.isEmpty rejects both null and "", so stringUrl is never empty.
    if (TextUtils.isEmpty(url)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.stringUrl = url;
    this.url = null;
    this.headers = Objects.requireNonNull(headers, "Argument must not be null");
  }

  /**
   * Being volatile, other threads see the cached bytes; two threads racing here only compute the
   * same bytes twice.
   */
  @Nullable
  public volatile byte[] cacheKeyBytes;

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    if (cacheKeyBytes == null) {
      // Encodes with the CHARSET from Key2.
      cacheKeyBytes = getStringUrl().getBytes(CHARSET);
    }
    messageDigest.update(cacheKeyBytes);
  }

  public String getStringUrl() {
    return stringUrl != null ? stringUrl : Objects.requireNonNull(url, "Argument must not be null").toString();
  }

  public final String getEncodedUrl() {
    // Caches only once the result is non-empty; after that, later calls return the stored string.
    if (TextUtils.isEmpty(encodedUrl)) {
      String targetUrl = stringUrl;
      if (TextUtils.isEmpty(stringUrl)) {
        targetUrl = Objects.requireNonNull(url, "Argument must not be null").toString();
      }
      // Uri.encode keeps the listed characters and percent-encodes the rest. For example, "a
      // b/c?d=1" becomes "a%20b/c?d=1". Since '%' is in the kept set, an already encoded "%20" is
      // not encoded again.
      encodedUrl = Uri.encode(targetUrl, "@#&=*+-_.,:!?()/~'%;$");
    }
    return encodedUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UrlCacheKey) {
      UrlCacheKey other = (UrlCacheKey) o;
      return getStringUrl().equals(other.getStringUrl())
          && headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (hash == 0) {
      hash = getStringUrl().hashCode();
      // Mixes in the headers the usual way: h = 31 * urlHash + headersHash, so keys that match on
      // URL but differ in headers usually hash apart.
      hash = 31 * hash + headers.hashCode();
    }
    return hash;
  }

  @Override
  public String toString() {
    return getStringUrl();
  }
}
