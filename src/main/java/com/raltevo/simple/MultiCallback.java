/*
 * Each MultiCallback instance behaves the same. When the advertising id arrives, it stores the id
 * and sets ReportHelper.ready before calling EventReporter.flush and running startup
 * initialization. Initialization uses the saved init config, or a fallback when none is saved. The
 * app is marked ready last.
 */
package com.raltevo.simple;


import java.util.List;

/**
 * Receives the advertising id from the report SDK. The shared instances differ only by index.
 */
public final class MultiCallback implements OaidCallback {
  public static final MultiCallback first=new MultiCallback(0);
  public static final MultiCallback second=new MultiCallback(1);
  public static final MultiCallback third=new MultiCallback(2);
  public static final MultiCallback fourth=new MultiCallback(3);
  public static final MultiCallback fifth=new MultiCallback(4);
  public final int index;

  public MultiCallback(int index) {
    this.index=index;
  }

  @Override
  public void onGetOaid(String oaid) {
    boolean isEnabled = ReportHelper.INSTANCE.enabled;
    OaidStore.oaid = oaid;
    ReportHelper.ready = true;
    EventReporter.flush();

    StartupInitializer initializer = StartupInitializer.INSTANCE;
    AppConfig2 initConfig = DeviceUtils.readInitConfig();
    // With no saved config, initFallback(true) runs. Otherwise reportInit runs only when
    // DeviceUtils.hasEventHappened returns true for the config key, and init then runs with the
    // config in either case.
    if (initConfig == null) {
      isEnabled = ReportHelper.INSTANCE.enabled;
      initializer.initFallback(true);
    } else {
      if (DeviceUtils.hasEventHappened(initConfig.key)) {
        isEnabled = ReportHelper.INSTANCE.enabled;
        ReportHelper.reportInit(initConfig);
      } else {
        isEnabled = ReportHelper.INSTANCE.enabled;
      }

      initializer.init(initConfig);
    }

    // Reached on both branches, after initialization has run.
    AppStatus.INSTANCE.setReady(true);
  }
}
