// Stand-in for the report SDK's upgrade screen (com.fun.report.sdk, not served): an empty screen
// that the app's close button finishes.
package com.fun.report.sdk;

import android.app.Activity;

public class AppUpgradeActivity extends Activity {
}
