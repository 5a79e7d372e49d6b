package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Key made of an api, its options and an optional scope tag.
 *
 * @param <O> the options type of the api.
 */
public final class ClientKey<O extends ServiceApi.Options> {

  /**
   * The api this key represents.
   */
  public final ServiceApi<O> api;

  /**
   * The options of the api.
   */
  @Nullable public final O option;

  /**
   * An optional scope tag to disambiguate different instances of API clients which would otherwise
   * be considered the same.
   */
  @Nullable
  public final String scopeTag;

  /**
   * Computed once at construction. It stays correct only while the options' own hashCode does not
   * change afterwards.
   */
  public final int cachedHash;

  /**
   * Constructs an instance of {@link ClientKey} using the given api, its options and a scope tag.
   *
   * @param api the api.
   * @param option the api's configured options.
   * @param scopeTag the tag that separates different connections for the same API.
   */
  public ClientKey(ServiceApi<O> api, @Nullable O option, @Nullable String scopeTag) {
    this.api = api;
    this.option = option;
    this.scopeTag = scopeTag;
    // Arrays.hashCode accepts null elements, so a null option or scopeTag is allowed here.
    this.cachedHash = Arrays.hashCode(new Object[]{this.api, this.option, this.scopeTag});
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }

    if (o == this) {
      return true;
    }

    // The type parameter is erased, so keys differing only in O still compare by their fields.
    if (!(o instanceof ClientKey)) {
      return false;
    }

    ClientKey<?> thatClientKey = (ClientKey<?>) o;
    // Uses the same three fields as cachedHash, so keys equal here also hash alike.
    return EqualityUtils.equal(this.api, thatClientKey.api)
        && EqualityUtils.equal(this.option, thatClientKey.option)
        && EqualityUtils.equal(this.scopeTag, thatClientKey.scopeTag);
  }

  @Override
  public final int hashCode() {
    return cachedHash;
  }
}
