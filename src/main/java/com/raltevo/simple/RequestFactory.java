/*
 * Turns a reflected service Method into request metadata. Builder reads the method's annotations,
 * generic parameter types and per-parameter annotations up front. parseHttpMethodAndPath records
 * the HTTP verb, the body flag, the relative URL and its {name} placeholders, and
 * validateParameterType rejects types that contain type variables or wildcards. RequestFactory
 * then copies the builder's results into final fields.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class RequestFactory {
  public final Method method;
  public final StoreKey baseUrl;
  public final String httpMethod;
  public final @Nullable String relativeUrl;
  public final @Nullable Headers headers;
  public final @Nullable ContentType contentType;
  public final boolean hasBody;
  public final boolean isFormEncoded;
  public final boolean isMultipart;
  public final ParameterHandler[] parameterHandlers;
  public final boolean isKotlinSuspendFunction;

  /**
   * Takes baseUrl from the builder's RestClient and contentType from its bodyConverter. Values are
   * read once, so later builder changes are not seen, except inside the shared parameterHandlers
   * array.
   */
  public RequestFactory(Builder builder) {
    method = builder.method;
    baseUrl = builder.retrofit.baseUrl;
    httpMethod = builder.httpMethod;
    relativeUrl = builder.relativeUrl;
    headers = builder.headers;
    contentType = builder.bodyConverter;
    hasBody = builder.hasBody;
    isFormEncoded = builder.isFormEncoded;
    isMultipart = builder.isMultipart;
    parameterHandlers = builder.parameterHandlers;
    isKotlinSuspendFunction = builder.isKotlinSuspendFunction;
  }

  public static final class Builder {
    /**
     * Matches a {name} block whose name starts with a letter followed by letters, digits,
     * underscores or hyphens. Group 1 is the bare name, so {user_id} gives user_id; {1x} does not
     * match.
     */
    public static final Pattern PARAM =
        Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
    /**
     * Same name rule, without braces.
     */
    public static final Pattern PARAM_NAME =
        Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");

    public final RestClient retrofit;
    public final Method method;
    public final Annotation[] methodAnnotations;
    public final Annotation[][] parameterAnnotationsArray;
    public final Type[] parameterTypes;

    public @Nullable String relativeUrl;
    public @Nullable Headers headers;
    public @Nullable ContentType bodyConverter;

    public boolean gotField;
    public boolean gotPart;
    public boolean gotBody;
    public boolean gotPath;
    public boolean gotQuery;
    public boolean gotQueryName;
    public boolean gotQueryMap;
    public boolean gotUrl;

    public @Nullable String httpMethod;
    public boolean hasBody;
    public boolean isFormEncoded;
    public boolean isMultipart;
    public @Nullable ParameterHandler[] parameterHandlers;
    public @Nullable Set<String> relativeUrlParamNames;
    public boolean isKotlinSuspendFunction;

    public Builder(RestClient retrofit, Method method) {
      this.retrofit = retrofit;
      this.method = method;
      this.methodAnnotations = method.getAnnotations();
      this.parameterTypes = method.getGenericParameterTypes();
      this.parameterAnnotationsArray = method.getParameterAnnotations();
    }

    /**
     * Maps each of the eight primitive classes to its wrapper, for example int.class to
     * Integer.class; any other class, void.class included, comes back unchanged.
     */
    public static Class<?> boxIfPrimitive(Class<?> type) {
      if (boolean.class == type) return Boolean.class;
      if (byte.class == type) return Byte.class;
      if (char.class == type) return Character.class;
      if (double.class == type) return Double.class;
      if (float.class == type) return Float.class;
      if (int.class == type) return Integer.class;
      if (long.class == type) return Long.class;
      if (short.class == type) return Short.class;
      return type;
    }

    public final void parseHttpMethodAndPath(String httpMethod, String value, boolean hasBody) {
      // A second verb annotation on the same method fails, and the error names both verbs.
      if (this.httpMethod != null) {
        throw ServiceUtils.methodError(
            method,
            "Only one HTTP method is allowed. Found: %s and %s.",
            this.httpMethod,
            httpMethod);
      }
      this.httpMethod = httpMethod;
      this.hasBody = hasBody;

      // An empty path leaves relativeUrl and relativeUrlParamNames null, while the verb and body
      // flag are still set.
      if (value.isEmpty()) {
        return;
      }

      // Get the relative URL path and existing query string, if present.
      int question = value.indexOf('?');
      // Only a non-empty query is checked. For "/a?" the '?' is the last character, so the check
      // is skipped. "/search?q={term}" throws, because query values must come from @Query.
      if (question != -1 && question < value.length() - 1) {
        // Ensure the query string does not have any named parameters.
        String queryParams = value.substring(question + 1);
        Matcher queryParamMatcher = PARAM.matcher(queryParams);
        if (queryParamMatcher.find()) {
          throw ServiceUtils.methodError(
              method,
              "URL query string \"%s\" must not have replace block. "
                  + "For dynamic query parameters use @Query.",
              queryParams);
        }
      }

      // The whole value, query included, is stored, and placeholders are collected from all of it;
      // the query has already been checked and holds none.
      this.relativeUrl = value;
      // Collect the names of all {name} blocks in the path.
      Matcher paramMatcher = PARAM.matcher(value);
      // LinkedHashSet keeps first-seen order and drops repeats, so "/{a}/{b}/{a}" yields [a, b].
      Set<String> paramNames = new LinkedHashSet<>();
      while (paramMatcher.find()) {
        paramNames.add(paramMatcher.group(1));
      }
      this.relativeUrlParamNames = paramNames;
    }


    public final void validateParameterType(int index, Type type) {
      if (ServiceUtils.hasUnresolvableType(type)) {
        throw ServiceUtils.parameterError(
            method, index, "Parameter type must not include a type variable or wildcard: %s", type);
      }
    }

  }
}
