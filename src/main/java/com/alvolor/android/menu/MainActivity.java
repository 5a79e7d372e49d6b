/*
 * Hosts the Flutter UI in one activity and adds seven app-specific native plugins to its engine
 * when the engine is configured, so Dart code can call into them. On each resume it also passes
 * the event to the Umeng analytics agent and to the shared WxApiManager instance.
 */
package com.alvolor.android.menu;

import com.alvolor.android.menu.app.AppPlugin;
import com.alvolor.android.menu.device.DevicePlugin;
import com.alvolor.android.menu.audio.AudioPlugin;
import com.alvolor.android.menu.audio.record.AudioRecordPlugin;
import com.alvolor.android.menu.file.FilePlugin;
import com.alvolor.android.menu.network.NetworkPlugin;
import com.alvolor.android.menu.system.SystemPlugin;
import com.alvolor.android.menu.wxapi.WxApiManager;
import com.umeng.analytics.MobclickAgent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class MainActivity extends FlutterActivity {

  /**
   * Creates fresh plugin instances on every call and adds them to the registry owned by the given
   * engine; only configureFlutterEngine below calls it.
   */
  public void registerPlugins(FlutterEngine flutterEngine) {
    PluginRegistry pluginRegistry = flutterEngine.getPlugins();
    pluginRegistry.add(new FilePlugin());
    pluginRegistry.add(new AppPlugin());
    pluginRegistry.add(new DevicePlugin());
    pluginRegistry.add(new NetworkPlugin());
    pluginRegistry.add(new AudioPlugin());
    pluginRegistry.add(new AudioRecordPlugin());
    pluginRegistry.add(new SystemPlugin());
  }

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    // Runs after the superclass setup, so these plugins are added to an engine the base class has
    // already configured.
    registerPlugins(flutterEngine);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    WxApiManager.getInstance().onResume();
  }

}
