/*
 * Gathers facts about an installed package as strings, together with a channel id and the caller's
 * own package name. The three-argument constructor queries the package manager for the target
 * package. The two-argument one sets only the channel and the caller's package. The copy
 * constructor copies every field except packageInfo and packageManager. A lookup failure leaves
 * fields null instead of throwing.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {

    public String appLabel;
    public String channel;
    public String debuggable;
    public String firstInstallTime;
    public String installer;
    public String lastUpdateTime;
    public PackageInfo packageInfo;
    public PackageManager packageManager;
    public String packageName;
    public String signature;
    public String signingHash;
    public String targetPackage;
    public String versionCode;

    /**
     * Every package-manager field stays null here, including packageManager itself.
     */
    public AppInfo(Context context, String channelId) {
        this.channel = channelId;
        this.packageName = context.getPackageName();
    }

    public AppInfo(String targetPackage, Context context, String channelId) {
        this.targetPackage = targetPackage;
        this.channel = channelId;
        this.packageName = context.getPackageName();
        this.packageManager = context.getPackageManager();
        try {
            // Throws NameNotFoundException if the target isn't installed; the outer catch then
            // leaves this and every later field null.
            this.packageInfo = this.packageManager.getPackageInfo(this.targetPackage, 0);
            this.appLabel = this.packageInfo.applicationInfo.loadLabel(this.packageManager).toString();
            // The signature field takes whatever PackageUtils.getVersionName returns for the
            // target package.
            this.signature = PackageUtils.getVersionName(context, this.targetPackage);
            // A second, separate lookup, so a failure here only leaves versionCode at -1 and the
            // other fields are still filled.
            int versionCode = -1;
            String pkg = this.targetPackage;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
                if (info != null) {
                    versionCode = info.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keeps -1
            } catch (Exception e) {
                // keeps -1
            }

            // A failed lookup is stored as the string "-1".
            this.versionCode = String.valueOf(versionCode);
            this.firstInstallTime = String.valueOf(PackageUtils.getPackageFieldLong(this.packageInfo, "firstInstallTime"));
            this.lastUpdateTime = String.valueOf(PackageUtils.getPackageFieldLong(this.packageInfo, "lastUpdateTime"));
            this.installer = this.packageManager.getInstallerPackageName(this.targetPackage);
            this.signingHash = PackageUtils.getSignatureDigest(context, this.targetPackage);
            // Tests the lowest bit of the application flags and stores the string "true" or
            // "false".
            this.debuggable = String.valueOf((this.packageInfo.applicationInfo.flags & 1) == 1);
        } catch (PackageManager.NameNotFoundException e) {
            // package not installed; remaining fields stay null
        } catch (Error e) {
            // remaining fields stay null
        }
    }

    public AppInfo(AppInfo appInfo) {
        this.targetPackage = appInfo.targetPackage;
        this.appLabel = appInfo.appLabel;
        this.signature = appInfo.signature;
        this.versionCode = appInfo.versionCode;
        this.firstInstallTime = appInfo.firstInstallTime;
        this.lastUpdateTime = appInfo.lastUpdateTime;
        this.channel = appInfo.channel;
        this.packageName = appInfo.packageName;
        this.installer = appInfo.installer;
        this.signingHash = appInfo.signingHash;
        this.debuggable = appInfo.debuggable;
    }
}
