package com.raltevo.simple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.phototranslate.photo.R;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Singleton holding one OkHttpClient and one Retrofit, both built on first use.
 */
public final class ApiClient {
  public static final ApiClient placeholder = null;

  public static final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
    @Override
    public boolean verify(String hostname, SSLSession session) {
      // A missing hostname or session fails verification before the shared checker runs.
      if (hostname == null || session == null) return false;
      return HostnameChecker.INSTANCE.verify(hostname, session);
    }
  };

  public OkHttpClient okHttpClient;
  public Retrofit retrofit;
  /**
   * The synchronized lazy runs InstanceInit once, even when the first calls are concurrent.
   */
  public static final Lazy<ApiClient> instanceHolder = LazyFactory.create(LazyMode.SYNCHRONIZED, InstanceInit.INSTANCE);

  public ApiClient() {
  }

  public ApiClient(ConstructorMarker marker) {
  }

  public static final ApiClient getInstance() {
    return instanceHolder.getValue();
  }

  /**
   * Builds the client and Retrofit on the first call, then returns the cached Retrofit.
   */
  public final Retrofit getRetrofit() {
      if (retrofit == null) {
          if (okHttpClient == null) {
            // 日志拦截器，级别为 BODY
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(ApiLogger.INSTANCE);
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            // BODY logs the headers and full bodies of every request and response.
            httpLoggingInterceptor.level = level;

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // 连接、读取、写入超时均为 10 秒
            okHttpClientBuilder.connectTimeout = Util.checkDuration("timeout", 10L, unit);
            okHttpClientBuilder.readTimeout = Util.checkDuration("timeout", 10L, unit);
            okHttpClientBuilder.writeTimeout = Util.checkDuration("timeout", 10L, unit);
            // 添加日志拦截器
            okHttpClientBuilder.interceptors.add(httpLoggingInterceptor);
            // 添加公共参数拦截器
            okHttpClientBuilder.networkInterceptors.add(new HeaderInterceptor());
            // 主机名验证器、代理、代理选择器变化时清空路由缓存
            if (!Intrinsics.areEqual(hostnameVerifier, okHttpClientBuilder.hostnameVerifier)) {
              // Changing the verifier, proxy or selector drops the cached routes, as the OkHttp
              // builder setters do.
              okHttpClientBuilder.routeDatabase = null;
            }
            okHttpClientBuilder.hostnameVerifier = hostnameVerifier;
            // NO_PROXY sends requests directly and ignores any system proxy settings.
            Proxy proxy = Proxy.NO_PROXY;
            if (!Intrinsics.areEqual(proxy, okHttpClientBuilder.proxy)) {
              okHttpClientBuilder.routeDatabase = null;
            }
            okHttpClientBuilder.proxy = proxy;
            NoOpProxySelector proxySelector = new NoOpProxySelector();
            if (!Intrinsics.areEqual(proxySelector, okHttpClientBuilder.proxySelector)) {
              okHttpClientBuilder.routeDatabase = null;
            }
            okHttpClientBuilder.proxySelector = proxySelector;

            okHttpClient = new OkHttpClient(okHttpClientBuilder);
          }

          OkHttpClient client = okHttpClient;
          Platform platform = Platform.PLATFORM;
          ArrayList converterFactories = new ArrayList<>();
          ArrayList callAdapterFactories = new ArrayList<>();

          // 解析基础地址，必须以 / 结尾
          HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
          urlBuilder.parse(null, "https://api.translator.example/");
          HttpUrl baseUrl = urlBuilder.build();
          List<String> pathSegments = baseUrl.pathSegments;
          // A trailing / gives an empty last path segment. Without it, Retrofit would drop the
          // last segment when resolving relative endpoint paths.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
              throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
          }

          // Added before Gson so it is asked first. Retrofit uses the first factory that accepts a
          // type.
          converterFactories.add(new NullOnEmptyConverterFactory());
          GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss");
          ToNumberPolicy policy = ToNumberPolicy.LONG_OR_DOUBLE;
          // Untyped JSON numbers become Long when integral and Double otherwise. Long fields are
          // written as strings.
          Gson gson = gsonBuilder.setNumberToNumberStrategy(policy).setObjectToNumberStrategy(policy)
                  .setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
          Objects.requireNonNull(gson, "gson == null");
          converterFactories.add(new GsonConverterFactory(gson));
          // Placed ahead of the default adapters added below, so it is asked first for the return
          // types it supports.
          callAdapterFactories.add(new ResultCallAdapterFactory(new ResultCallHandler()));

          ClientCallFactory callFactory = new ClientCallFactory(client);
          Executor callbackExecutor = platform.defaultCallbackExecutor();

          // 自定义适配器在前，默认适配器在后
          ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
          DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
          allCallAdapterFactories.addAll(platform.hasJava8Types
                  ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                  : Collections.singletonList(defaultCallAdapterFactory));

          // 内置转换器在前，自定义转换器居中，Optional 转换器在后
          ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
          // Built-in converters go first, so types they handle never reach the custom converters.
          allConverterFactories.add(new BuiltInConverters());
          allConverterFactories.addAll(converterFactories);
          allConverterFactories.addAll(platform.hasJava8Types
                  ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                  : Collections.emptyList());

          // The lists are wrapped as unmodifiable. false means service methods are validated
          // lazily, on first use.
          retrofit = new Retrofit(callFactory, baseUrl, Collections.unmodifiableList(allConverterFactories),
                  Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
      }

      return retrofit;
  }

  /**
   * Network interceptor that appends app, device and language query parameters to each outgoing
   * request URL.
   */
  public static final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
      RealInterceptorChain chainImpl = (RealInterceptorChain) chain;
      Request request = chainImpl.request;
      HttpUrl httpUrl = request.url;

      HttpUrl.Builder builder = httpUrl.newBuilder();
      builder.scheme(httpUrl.scheme);
      builder.host(httpUrl.host);

      builder.addQueryParameter("pkg", "com.phototranslate.photo");
      builder.addQueryParameter("appvn", "3.0.0");

      DeviceIdentity identifierHelper = DeviceIdentity.getInstance();
      // The oaid is read from preferences only while the cached value is empty. An empty stored
      // value is sent empty.
      if (TextUtils.isEmpty(identifierHelper.oaid)) {
        String oaid = AppSettings.getInstance().getPreferences().getString("setAppOaId",
                "");
        identifierHelper.oaid = oaid;
      }

      builder.addQueryParameter("oaid", identifierHelper.oaid);

      // 获取当前语言
      String language = AppContext.getString(R.string.mi_current_language);
      // Used when no table row matches the current language string.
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

      // Example: for a row whose columns 1 and 2 are "pt" and "BR", the current language must
      // equal "ptBR", and lang becomes "pt-BR". If column 2 is empty, only column 1 is sent.
      builder.addQueryParameter("lang", lang);
      builder.addQueryParameter("channel", "common");

      String imei = StringUtils.getImei(AppContext.appContext);
      // A null IMEI is hashed in place of nothing, so immd5 is always sent.
      builder.addQueryParameter("immd5", StringUtils.md5(imei == null ? "" : imei));

      builder.addQueryParameter("anid", StringUtils.getAndroidId(AppContext.appContext));
      String meid = StringUtils.getMeid(AppContext.appContext);
      builder.addQueryParameter("imnewmd5", StringUtils.md5(meid != null ? meid : ""));

      builder.addQueryParameter("tk", IdentifierHelper.getToken(AppContext.appContext));

      Request.Builder requestBuilder = new Request.Builder(request);
      // The original method and body are kept, and only the URL changes.
      requestBuilder.method(request.method, request.body);
      requestBuilder.url(builder.build());

      return chainImpl.proceed(requestBuilder.build());
    }
  }
}
