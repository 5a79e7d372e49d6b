/*
 * Keeps a set of hashed device values in the "h" preferences file current and triggers
 * DeviceInfoUploader when the relevant ones change. retryRunnable reposts itself through Scheduler
 * every five seconds until its counter reaches ten, then runs syncDeviceInfo. That method reads
 * every stored key, computes fresh values from DeviceInfoProvider, writes all of them back when
 * any differ, and uploads unless only "b" or "c" changed. WifiStateTask does the same for the "d"
 * key alone when it gets a Wi-Fi state change intent. Through resolveValue, an empty fresh reading
 * keeps the stored value, so a key is not blanked once set.
 */
package com.raltevo.simple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.text.TextUtils;

public final class DeviceInfoSyncer {
    public final Context context;
    public BroadcastReceiver wifiReceiver = null;
    public IntentFilter wifiFilter = null;
    public PhoneStateListener phoneListener = null;
    /**
     * Number of reposts made by retryRunnable. Nothing here resets it, so once it reaches 10 every
     * later run syncs at once instead of posting again.
     */
    public int retryCount = 0;

    // Reschedules itself every five seconds up to ten times, then syncs the stored values.
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            boolean networkReady = NetUtils.networkReady;
            try {
                Context ctx = DeviceInfoSyncer.this.context;
                // Trace: runs 1 to 10 each raise the counter and post again after 5000 ms. Run 11
                // sees 10 and syncs, about 50 seconds after the first run.
                if (DeviceInfoSyncer.this.retryCount >= 10) {
                    syncDeviceInfo(DeviceInfoSyncer.this);
                } else {
                    DeviceInfoSyncer.this.retryCount++;
                    boolean tokenValid = NetUtils.tokenValid;
                    Scheduler.postDelayed(this, 5000L);
                }
            } catch (Exception e) {
                // An exception from the sync or from posting lands here and is dropped, so that
                // run ends the chain with no further post.
                boolean urlReady = NetUtils.urlReady;
            }
        }
    };

    /**
     * Handles one received intent. Only WIFI_STATE_CHANGED changes anything, and then only the "d"
     * key is refreshed, with an upload whenever its hash changes.
     */
    public class WifiStateTask implements Runnable {
        public final Intent intent;

        public WifiStateTask(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void run() {
            if (NetUtils.networkReady) {
                String action = this.intent.getAction();
            }
            if ("android.net.wifi.WIFI_STATE_CHANGED".equals(this.intent.getAction())) {
                DeviceInfoSyncer syncer = DeviceInfoSyncer.this;
                boolean networkReady = NetUtils.networkReady;
                // Same file and key that syncDeviceInfo uses, so both paths update one shared
                // stored value.
                SharedPreferences prefs = syncer.context.getSharedPreferences("h", Context.MODE_PRIVATE);
                String d = prefs.getString("d", "");
                String newD = syncer.resolveValue(d, DeviceInfoProvider.getWifiAddress(syncer.context));
                if (!syncer.equalsSafe(d, newD)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("d", newD);
                    try {
                        // Any exception from the synchronous commit is ignored, and the upload
                        // below still runs.
                        editor.commit();
                    } catch (Exception e) {
                    }
                    boolean dataValid = NetUtils.tokenValid;
                    DeviceInfoUploader.getInstance(syncer.context).upload();
                }
            }
        }
    }

    /**
     * Compares every key before writing, so unchanged data causes neither a write nor an upload.
     */
    public static void syncDeviceInfo(DeviceInfoSyncer syncer) {
        boolean networkReady = NetUtils.networkReady;
        Context ctx = syncer.context;
        SharedPreferences prefs = ctx.getSharedPreferences("h", Context.MODE_PRIVATE);
        String b = prefs.getString("b", "");
        String c = prefs.getString("c", "");
        String m = prefs.getString("m", "");
        String a = prefs.getString("a", "");
        String d = prefs.getString("d", "");
        String f = prefs.getString("f", "");
        String k = prefs.getString("k", "");
        String g = prefs.getString("g", "");
        String h = prefs.getString("h", "");
        String i = prefs.getString("i", "");
        String j = prefs.getString("j", "");

        // Each new value is the MD5 of the fresh reading, or the stored value when the reading is
        // empty. "c" and "f" are given an empty reading, so they always keep what is stored.
        String newB = syncer.resolveValue(b, DeviceInfoProvider.getPrimaryId());
        String newC = syncer.resolveValue(c, "");
        String newM = syncer.resolveValue(m, DeviceInfoProvider.getSecondaryId(syncer.context));
        String model;
        // If reading the model fails, it falls back to "", which resolveValue turns into the
        // stored value.
        try {
            model = Build.MODEL;
        } catch (Exception e) {
            model = "";
        }
        String newA = syncer.resolveValue(a, model);
        String newD = syncer.resolveValue(d, DeviceInfoProvider.getWifiAddress(syncer.context));
        String newF = syncer.resolveValue(f, "");
        String newK = syncer.resolveValue(k, DeviceInfoProvider.getFourthId());
        String newG = syncer.resolveValue(g, DeviceInfoProvider.getGroupId());
        String newH = syncer.resolveValue(h, DeviceInfoProvider.getFifthId(syncer.context));
        String newI = syncer.resolveValue(i, DeviceInfoProvider.getSixthId(syncer.context));
        String newJ = syncer.resolveValue(j, DeviceInfoProvider.getSeventhId());

        boolean dataValid = NetUtils.tokenValid;
        // All eleven keys unchanged: return before touching the editor.
        if (syncer.equalsSafe(b, newB) && syncer.equalsSafe(c, newC) && syncer.equalsSafe(m, newM) && syncer.equalsSafe(a, newA) && syncer.equalsSafe(d, newD) && syncer.equalsSafe(f, newF) && syncer.equalsSafe(k, newK) && syncer.equalsSafe(g, newG) && syncer.equalsSafe(h, newH) && syncer.equalsSafe(i, newI) && syncer.equalsSafe(j, newJ)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("a", newA);
        editor.putString("b", newB);
        editor.putString("c", newC);
        editor.putString("d", newD);
        editor.putString("f", newF);
        editor.putString("k", newK);
        editor.putString("m", newM);
        editor.putString("g", newG);
        editor.putString("h", newH);
        editor.putString("i", newI);
        editor.putString("j", newJ);

        try {
            // A failed commit is ignored, and the upload decision below still runs on the computed
            // values.
            editor.commit();
        } catch (Exception e) {
        }

        // Changes to "b" or "c" alone are stored without an upload.
        if (syncer.equalsSafe(m, newM) && syncer.equalsSafe(a, newA) && syncer.equalsSafe(d, newD) && syncer.equalsSafe(f, newF) && syncer.equalsSafe(k, newK) && syncer.equalsSafe(g, newG) && syncer.equalsSafe(h, newH) && syncer.equalsSafe(i, newI) && syncer.equalsSafe(j, newJ)) {
            return;
        }
        DeviceInfoUploader.getInstance(syncer.context).upload();
    }

    /**
     * Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
     */
    public final boolean equalsSafe(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    // Hashes the fresh value, or keeps the stored one when there is no fresh value.
    public final String resolveValue(String stored, String fresh) {
        return TextUtils.isEmpty(fresh) ? stored : NetUtils.md5(fresh);
    }

    public DeviceInfoSyncer(Context context) {
        this.context = context;
    }
}
