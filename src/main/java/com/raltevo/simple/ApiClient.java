/*
 * Builds the one shared Retrofit instance for API calls, along with the OkHttp client beneath it.
 * getInstance returns a lazily created singleton, made once under a lock by InstanceInit; its
 * constructor calls getRetrofit straight away. getRetrofit first builds the OkHttp client if none
 * is set, then a Gson instance, then Retrofit with the base URL, two converter factories and a
 * result call adapter. Each request passes the logging interceptor first and then
 * HeaderInterceptor, which adds app, device and language query parameters to the URL before the
 * request is sent.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.phototranslate.photo.R;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
  /**
   * Final and null, so it never holds an instance; the shared client comes from getInstance.
   */
  public static final ApiClient placeholder = null;

  /**
   * Returns false when the hostname or session is null; otherwise it leaves the check to OkHttp's
   * standard hostname verifier.
   */
  public static final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
    @Override
    public boolean verify(String hostname, SSLSession session) {
      if (hostname == null || session == null) return false;
      return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
  };

  /**
   * Public and non-final: if a client is assigned before the first getRetrofit call, that client
   * is reused instead of a new one being built.
   */
  public OkHttpClient okHttpClient;
  public Retrofit retrofit;
  /**
   * SYNCHRONIZED mode makes concurrent first calls to getInstance create exactly one ApiClient,
   * and getRetrofit runs inside that lock.
   */
  public static final Lazy<ApiClient> instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInit.INSTANCE);

  /**
   * Leaves both fields null, so the first getRetrofit call on this instance builds them.
   */
  public ApiClient() {
  }

  public ApiClient(DefaultConstructorMarker marker) {
    // Built at once, so callers reading the retrofit field find it.
    getRetrofit();
  }

  public static final ApiClient getInstance() {
    return instanceHolder.getValue();
  }

  /**
   * The API's base URL: the system property "app.api.base" when set (the start command and the
   * tests point it at the local replacement server), else the production address.
   */
  public static String baseUrl() {
    return System.getProperty("app.api.base", "https://api.translator.example/");
  }

  /**
   * Not synchronized; the singleton builds Retrofit inside the Lazy initializer, so later callers
   * only read the cached value.
   */
  public final Retrofit getRetrofit() {
      if (retrofit == null) {
          if (okHttpClient == null) {
            // BODY level passes headers and full request and response bodies to ApiLogger.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(ApiLogger.INSTANCE);
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Logging is an application interceptor and runs before the network interceptor, so
            // logged URLs lack the added query parameters. NO_PROXY bypasses any system proxy.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .addNetworkInterceptor(new HeaderInterceptor())
                    .hostnameVerifier(hostnameVerifier)
                    .proxy(Proxy.NO_PROXY)
                    .build();
          }
          GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss");
          // LONG_OR_DOUBLE turns an untyped JSON number into a Long when it is integral and a
          // Double otherwise, e.g. 3 becomes 3L and 3.5 becomes 3.5.
          ToNumberPolicy policy = ToNumberPolicy.LONG_OR_DOUBLE;
          // With STRING policy, long fields are written as JSON strings, e.g. 42L is sent as "42".
          Gson gson = gsonBuilder.setNumberToNumberStrategy(policy).setObjectToNumberStrategy(policy)
                  .setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
          // Retrofit tries converter factories in the order they are added, so
          // NullOnEmptyConverterFactory gets each response body before Gson does.
          retrofit = new Retrofit.Builder()
                  .client(okHttpClient)
                  .baseUrl(baseUrl())
                  .addConverterFactory(new NullOnEmptyConverterFactory())
                  .addConverterFactory(GsonConverterFactory.create(gson))
                  .addCallAdapterFactory(new ResultCallAdapterFactory(new ResultCallHandler()))
                  .build();
      }

      return retrofit;
  }

  public static final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      HttpUrl httpUrl = request.url();

      HttpUrl.Builder builder = httpUrl.newBuilder();
      // Scheme and host are set to their current values, so the URL itself is unchanged; the steps
      // below only add parameters.
      builder.scheme(httpUrl.scheme());
      builder.host(httpUrl.host());

      // addQueryParameter appends, so a request that already carries one of these names ends up
      // with two values for it.
      builder.addQueryParameter("pkg", "com.phototranslate.photo");
      builder.addQueryParameter("appvn", "3.0.0");

      DeviceIdentity identifierHelper = DeviceIdentity.getInstance();
      // The OAID is cached on the DeviceIdentity singleton; when it is empty, it is read from the
      // "setAppOaId" preference and stored there. If that preference is also empty, the read is
      // repeated on every request.
      if (TextUtils.isEmpty(identifierHelper.oaid)) {
        String oaid = AppSettings.getInstance().getPreferences().getString("setAppOaId",
                "");
        identifierHelper.oaid = oaid;
      }

      builder.addQueryParameter("oaid", identifierHelper.oaid);

      // 获取当前语言
      String language = AppContext.getString(R.string.mi_current_language);
      // Fallback when no table row matches. Example: a row whose second and third entries are "zh"
      // and "CN" matches the resource value "zhCN" and gives "zh-CN"; a row with "en" and ""
      // matches "en" and gives "en".
      String lang = "English";

      // 遍历LANGUAGES二维数组
      for (String[] languages : LanguageTable.LANGUAGES) {
        // 如果当前数组的第二和第三个元素拼接后与当前语言相同
        if (TextUtils.equals(languages[1] + languages[2], language)) {
          // 第三个元素为空时取第二个元素，否则用 "-" 拼接第二和第三个元素
          lang = TextUtils.isEmpty(languages[2]) ? languages[1] : languages[1] + "-" + languages[2];
          break;
        }
      }

      builder.addQueryParameter("lang", lang);
      builder.addQueryParameter("channel", "common");

      String imei = StringUtils.getImei(AppContext.appContext);
      // A null IMEI or MEID is hashed as the empty string, so md5 always receives a non-null
      // argument.
      builder.addQueryParameter("immd5", StringUtils.md5(imei == null ? "" : imei));

      builder.addQueryParameter("anid", StringUtils.getAndroidId(AppContext.appContext));
      String meid = StringUtils.getMeid(AppContext.appContext);
      builder.addQueryParameter("imnewmd5", StringUtils.md5(meid != null ? meid : ""));

      builder.addQueryParameter("tk", IdentifierHelper.getToken(AppContext.appContext));

      Request.Builder requestBuilder = request.newBuilder();
      // Method and body are copied unchanged; only the URL is replaced.
      requestBuilder.method(request.method(), request.body());
      requestBuilder.url(builder.build());

      return chain.proceed(requestBuilder.build());
    }
  }
}
