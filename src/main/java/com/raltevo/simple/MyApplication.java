/*
 * Application entry point that sets up several SDKs and static helpers, only in the main process.
 * onCreate stores the static instance and initializes AppContext before calling initSdks. initSdks
 * returns early until the stored preference "k_iail" is true, so it can be called again once that
 * flag is set. sdkInitialized turns every call after the first full run into a no-op. Much of the
 * setup writes static fields on helper classes that later steps read back, so the order of
 * assignments matters.
 */
package com.raltevo.simple;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.raltevo.simple.bean.UserInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.youdao.sdk.app.YouDaoApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class MyApplication extends Application {

  /**
   * Set in onCreate. It is static so that code without a Context can reach the application.
   */
  public static MyApplication instance ;

  public boolean sdkInitialized;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    AppContext.init(this);
    initSdks();
  }

  public final void initSdks() {
    // Defaults to true, so a null process name or any exception during the lookup counts as the
    // main process and setup still runs.
    boolean mainProcess = true;
    try {
      int pid = android.os.Process.myPid();
      String pkg = getPackageName();
      String processName = MathUtils.getProcessName(pid);
      mainProcess = processName == null || processName.equals(pkg);
    } catch (Exception e) {
      mainProcess = true;
    }
    if (!mainProcess) {
      return;
    }
    if (sdkInitialized) {
      return;
    }
    // Until the "k_iail" preference is true, each call returns before sdkInitialized is set, so a
    // later call can still do the setup.
    if (!SpCacheStore.getInstance().getPreferences().getBoolean("k_iail", false)) {
      return;
    }
    // Set before any SDK call, so even if a later step throws, the next call sees true and
    // returns.
    sdkInitialized = true;
    try {
      CrashReport.setIsDevelopmentDevice(this, false);
      CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    } catch (Exception e) {
    }
    // Read before Toaster.context is replaced. A non-null value is kept, and a new DefaultToastStyle is used only when it
    // was null.
    ViewFactory<?> existing = Toaster.currentToast;
    Toaster.context = this;
    DefaultToastHandler toastHandler = new DefaultToastHandler();
    Toaster.defaultHandler = toastHandler;
    // Read back from Toaster.context, which was just set to this application. The handler and the
    // lifecycle callbacks therefore get this application.
    Application application = Toaster.context;
    toastHandler.application = application;
    ActivityLifecycleHelper lifecycleCallbacks = new ActivityLifecycleHelper(application);
    if (application != null) {
      application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    Toaster.currentToast = existing == null ? new DefaultToastStyle() : existing;
    WxPayHelper.INSTANCE.getApi().registerApp("YOUR_WECHAT_APP_ID");
    Context ctx = getApplicationContext();
    ApiEnv.mode = 0;
    HashMap<String, String> paths = ApiPaths.paths;
    paths.put("feedback", "null/feedback");
    paths.put("appInfo", "null/api/tokens");
    paths.put("data", "null/api/data");
    paths.put("token", "null/api/tokens");
    ApiPaths.debugMode = false;
    ApiPaths.traceEnabled = false;
    // Copies debugMode, so it must come after the assignment above; both end up false.
    ApiPaths.logEnabled = ApiPaths.debugMode;
    PushManager pushManager = PushManager.getInstance(ctx);
    pushManager.enabled = false;
    if (pushManager.running) {
      pushManager.notifyEvent(7);
    }
    if (ctx.getPackageName() != null) {
      ConfigHolder.debug = false;
      ConfigHolder.logEnabled = false;
      ConfigHolder.env = "prod";
      AnalyticsConfig.context = ctx.getApplicationContext();
      AnalyticsConfig.serverUrl = "null/get";
      DownloadTask.init();
      if (DownloadTask.enabled) {
        TaskExecutor.execute(new DownloadRunnable());
      }
      // Reads the context assigned just above. The cache directories are captured only the first
      // time, guarded by CacheDirs.initialized.
      Context analyticsContext = AnalyticsConfig.context;
      if (!CacheDirs.initialized) {
        CacheDirs.externalCacheDir = analyticsContext.getExternalCacheDir();
        CacheDirs.cacheDir = analyticsContext.getCacheDir();
        CacheDirs.initialized = true;
      }
      Map<String, ActionHandler> handlers = AppRouter.handlers;
      // handlers are registered only once
      registerHandlers:
      {
        // Only the size check is done under the lock. If the shared map already holds any handler,
        // the labeled break skips all five registrations.
        synchronized (handlers) {
          if (handlers.size() > 0) {
            break registerHandlers;
          }
        }
        AppRouter.register("download", new DownloadActionHandler());
        AppRouter.register("install", new InstallActionHandler());
        AppRouter.register("uninstall", new UninstallActionHandler());
        AppRouter.register("open", new OpenActionHandler());
        AppRouter.register("checksum", new ChecksumActionHandler());
      }
      Context receiverContext = AnalyticsConfig.context.getApplicationContext();
      ReceiverRegistry.context = receiverContext;
      for (String action : ReceiverRegistry.initialActions) {
        ReceiverRegistry.registeredActions.add(action);
      }
      HashSet<String> registered = new HashSet<>();
      IntentFilter systemFilter = new IntentFilter();
      for (String action : ReceiverRegistry.systemActions) {
        if (!registered.contains(action)) {
          systemFilter.addAction(action);
        }
      }
      // Each receiver is registered only when its filter has at least one action. The package and
      // file filters also get a data scheme because those broadcasts carry package: or file: URIs,
      // and a filter without the scheme would not match them.
      if (systemFilter.countActions() > 0) {
        receiverContext.registerReceiver(ReceiverRegistry.systemReceiver, systemFilter);
      }
      IntentFilter packageFilter = new IntentFilter();
      for (String action : ReceiverRegistry.packageActions) {
        if (!registered.contains(action)) {
          packageFilter.addAction(action);
        }
      }
      if (packageFilter.countActions() > 0) {
        packageFilter.addDataScheme("package");
        receiverContext.registerReceiver(ReceiverRegistry.packageReceiver, packageFilter);
      }
      IntentFilter fileFilter = new IntentFilter();
      for (String action : ReceiverRegistry.fileActions) {
        if (!registered.contains(action)) {
          fileFilter.addAction(action);
        }
      }
      if (fileFilter.countActions() > 0) {
        fileFilter.addDataScheme("file");
        receiverContext.registerReceiver(ReceiverRegistry.fileReceiver, fileFilter);
      }
      Context networkContext = ReceiverRegistry.context;
      // The class-level lock covers storing the ConnectivityManager and setting the initialized
      // flag. The network callback is registered only above API 28, and only when the service
      // lookup returned a manager.
      synchronized (NetworkInitializer.class) {
        NetworkMonitor monitor = NetworkMonitor.instance;
        ConnectivityManager manager = NetworkMonitor.connectivityManager = (ConnectivityManager) networkContext.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT > 28 && manager != null) {
          NetworkRequest request = new NetworkRequest.Builder().build();
          NetworkMonitor.connectivityManager.registerNetworkCallback(request, monitor.new Callback());
        }
        if (!NetworkInitializer.initialized) {
          NetworkInitializer.initialized = true;
        }
      }
      ServiceHolder.init();
    }

    // Both checks below must pass before the report config is built: a null application context or
    // an empty identifier throws RuntimeException.
    String identifier = IdentifierHelper.getIdentifier(this);
    Context context = getApplicationContext();
    Context appCtx = context.getApplicationContext();
    if (appCtx == null) throw new RuntimeException("Context 不能为空");
    if (TextUtils.isEmpty(identifier)) throw new RuntimeException("token 不能为空");
    ReportConfig reportConfig = new ReportConfig(null);
    reportConfig.context = appCtx;
    reportConfig.token = identifier;
    reportConfig.serverUrl = "";
    reportConfig.channel = null;
    reportConfig.extras = null;
    reportConfig.timeoutMillis = 3000;
    reportConfig.debugMode = false;
    reportConfig.trackingEnabled = false;
    // Reporting is set up only when DeviceUtils judges this to be the main process.
    if (DeviceUtils.isMainProcess(this, null)) {
      PrivateEventAgent.config = reportConfig;
      MathUtils.initialize(reportConfig.context, MultiCallback.fifth);
      PrivateEventAgent.report("xh_alive", null);
      HashMap<String, Object> properties = new HashMap<>();
      properties.put("model", Build.MODEL);
      properties.put("manu", Build.MANUFACTURER);
      PrivateEventAgent.report("xh_device", properties);
      DeviceUtils.sendHeartbeat();
      registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
      EventReporter.init();
      if (DeviceUtils.prefs == null) {
        DeviceUtils.prefs = PrivateEventAgent.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
      }
      // A stored install time of 0 means none was saved, so this block runs once per install. It
      // records the current time and stores timeoutMillis (3000) as the install code.
      if (DeviceUtils.prefs.getLong("key_app_install_time", 0L) == 0L) {
        long currentTime = System.currentTimeMillis();
        if (DeviceUtils.prefs == null) {
          DeviceUtils.prefs = PrivateEventAgent.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        DeviceUtils.prefs.edit().putLong("key_app_install_time", currentTime).apply();
        int installCode = reportConfig.timeoutMillis;
        if (DeviceUtils.prefs == null) {
          DeviceUtils.prefs = PrivateEventAgent.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        DeviceUtils.prefs.edit().putInt("key_app_install_code", installCode).apply();
      }
    }
    MathUtils.initialize(getApplicationContext(), ProcessRole.MAIN);
    UserInfoStore userInfoStore = UserInfoStore.Companion.getInstance();
    UserInfo currentUserInfo = userInfoStore.getUserInfo();
    String inviterDeviceOpenId = userInfoStore.getDeviceOpenId();
    // A refresh is requested only when no user is stored and the device open id is empty.
    // getDeviceOpenId must not return null here, since length() is called on it.
    if (currentUserInfo == null && inviterDeviceOpenId.length() == 0) {
      UserRefresher.refresh(UserRefresher.INSTANCE, null, null, 3);
    }
    String umeng_app_key = "YOUR_UMENG_APP_KEY";
    String build_channel = ManifestReader.readMetaValue(this, "app.build.channel");
    // preInit runs before init, and both read the channel from the "app.build.channel" manifest
    // meta-data.
    UMConfigure.preInit(getApplicationContext(),umeng_app_key, build_channel);
    UMConfigure.init(this,umeng_app_key,ManifestReader.readMetaValue(this, "app.build.channel"),1, null);
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setLogEnabled(false);
    YouDaoApplication.init(this, "YOUR_YOUDAO_APP_KEY");
  }
}
