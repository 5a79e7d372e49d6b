/*
 * Static helpers for an app's analytics and device-identification layer: building a map of device
 * parameters, reading an advertising identifier through OaidManager, sending a heartbeat event at
 * most once a day, detecting the current process, and picking a vendor adapter by brand, plus
 * small collection, character, random and coroutine helpers built on Kotlin runtime types. The
 * preference-backed methods share the static prefs field, which each of them opens lazily on the
 * report_ad_counter file from AnalyticsReporter.instance.context, so that instance must be set up
 * before any of them runs. processName is cached after the first successful lookup and reused by
 * later isMainProcess calls.
 */
package com.raltevo.simple;

import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.DispatchedContinuation;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {

    /**
     * Cached name of the running process, filled by isMainProcess(Context, String) on the first
     * successful lookup and never refreshed afterwards.
     */
    public static String processName;
    /**
     * Shared handle on the report_ad_counter preferences; it stays null until the first
     * preference-using method opens it, and each such method repeats the lazy open.
     */
    public static SharedPreferences prefs;
    public static boolean cachedFlag = false;

    /**
     * Maps a value to a small type code: String 8, byte[] 10, JSONObject 9, then Byte 0 through
     * BigDecimal 7 in widening order, and -1 for anything else. With jsonVersion 1 only JSONObject
     * and Number values pass the gate, so a String gives -1 under version 1 but 8 under version 2,
     * while an Integer gives 2 under either.
     */
    public static int getJsonValueType(int jsonVersion, Object value) {
        if (1 == jsonVersion && !(value instanceof JSONObject) && !(value instanceof Number)) {
            return -1;
        }
        return value instanceof String ? 8 : (value instanceof byte[] ? 10 : (value instanceof JSONObject ? 9 : (value instanceof Byte ? 0 : (value instanceof Short ? 1 : (value instanceof Integer ? 2 : (value instanceof Long ? 3 : (value instanceof Float ? 4 : (value instanceof Double ? 5 : (value instanceof BigInteger ? 6 : (value instanceof BigDecimal ? 7 : -1))))))))));
    }

    /**
     * Returns null when identifier support is off. Otherwise it returns the cached lastResult, or,
     * if nothing is cached, sends request type 0, registers a content observer on the provider URI
     * so later changes reach OaidObserver, and re-reads lastResult, which may still be null.
     */
    public static String getOaid(Context context) {
        OaidManager manager = OaidManager.getInstance(context);
        String oaid = null;
        if (OaidManager.identifierSupported) {
            oaid = OaidManager.lastResult;
            if (oaid == null) {
                manager.sendRequest(0, null);
                // The observer is created only once per process, so repeated calls do not register
                // duplicate observers.
                if (OaidManager.oaidObserver == null) {
                    Context appContext = OaidManager.appContext;
                    OaidManager.oaidObserver = new OaidObserver(OaidManager.instance, 0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                    true, OaidManager.oaidObserver);
                }
                oaid = OaidManager.lastResult;
            }
        }
        return oaid;
    }

    /**
     * Gathers device properties into a Hashtable keyed by short names. Every value goes through
     * putIfNotEmpty, so missing or empty properties are left out rather than stored, and the null
     * filter matters because Hashtable throws on null values.
     */
    @SuppressWarnings("all")
    public static Map<String, String> buildDeviceParams(Context context) {
        Map<String, String> params = new Hashtable<>();

        String a = "";
        try {
            a = Build.MODEL;
        } catch (Exception ignore) {
        }
        String b = DeviceInfoProvider.getParamB();
        String c = "";
        String d = DeviceInfoProvider.getParamD(context);
        String e = "";
        try {
            e = Build.FINGERPRINT;
        } catch (Exception ignore) {
        }
        String f = "";
        String k = DeviceInfoProvider.getParamK();
        String m = DeviceInfoProvider.getParamM(context);
        String g = DeviceInfoProvider.getParamG();
        String h = DeviceInfoProvider.getParamH(context);
        String i = DeviceInfoProvider.getParamI(context);
        String j = DeviceInfoProvider.getParamJ();

        String mmcid = DeviceInfoProvider.getMmcid();

        putIfNotEmpty(params, a, "a");
        putIfNotEmpty(params, b, "b");
        putIfNotEmpty(params, c, "c");
        putIfNotEmpty(params, d, "d");
        putIfNotEmpty(params, e, "e");
        putIfNotEmpty(params, f, "f");

        putIfNotEmpty(params, k, "k");
        putIfNotEmpty(params, m, "m");
        putIfNotEmpty(params, g, "g");
        putIfNotEmpty(params, h, "h");
        putIfNotEmpty(params, i, "i");
        putIfNotEmpty(params, j, "j");
        putIfNotEmpty(params, mmcid, "mmcid");

        IdentifierHelper.init(context);
        // l starts empty, so needsToken is asked about an empty value; only a non-empty token
        // replaces it, otherwise etcunid is left out.
        String l = "";
        if (IdentifierHelper.needsToken(l)) {
            String tk = IdentifierHelper.getToken(context);
            if (!TextUtils.isEmpty(tk)) {
                l = tk;
            }
        }
        putIfNotEmpty(params, l, "etcunid");

        // etcunname is the fixed label NewToken, so it appears in every result.
        String name = "NewToken";
        putIfNotEmpty(params, name, "etcunname");

        // dt records whether the value saved under tm in the utils preferences equals the system
        // setting read below; the text true or false is always stored. If the setting is absent or
        // the read throws, tm stays null and dt is false, because n falls back to the empty string
        // and never equals null.
        String n = context.getSharedPreferences("utils", Context.MODE_PRIVATE).getString("tm", "");
        String tm = null;
        try {
            tm = Settings.System.getString(context.getContentResolver(), "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}");
        } catch (Exception ignore) {
        }
        putIfNotEmpty(params, String.valueOf(n.equals(tm)), "dt");

        return params;
    }

    /**
     * The last trigger time is stored under key_heartbeat_trigger_time and compared by era, year
     * and day of year in the default time zone. The new time is saved before reportEvent runs, so
     * the day counts as used even if reporting throws.
     */
    public static void sendHeartbeat() {
        if (prefs == null) {
            prefs = AnalyticsReporter.instance.context
                    .getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }

        long time = prefs.getLong("key_heartbeat_trigger_time", 0);
        long now = System.currentTimeMillis();

        boolean enabled = AnalyticsReporter.instance.enabled;
        // A stored 0 means no earlier trigger, so the first call always reports. Example: a last
        // trigger at 23:50 and now 00:10 the next day differ in DAY_OF_YEAR, so the event is sent
        // again; the year check keeps the same day number in different years apart.
        if (time != 0) {
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(time);
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(now);
            // 已经发送则不再重复发
            if (last.get(Calendar.ERA) == current.get(Calendar.ERA)
                    && last.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                    && last.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
                return;
            }
        }

        if (prefs == null) {
            prefs = AnalyticsReporter.instance.context
                    .getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        prefs.edit().putLong("key_heartbeat_trigger_time", now).apply();
        boolean enabledAfterSave = AnalyticsReporter.instance.enabled;
        EventReporter.reportEvent("xh_heartbeat", now, null);
    }

    /**
     * Stores value under key only when it is neither null nor empty; an earlier mapping for that
     * key is left untouched.
     */
    public static void putIfNotEmpty(Map<String, String> map, String value, String key) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    @SuppressWarnings("all")
    /**
     * Report gate: events are sent only with the switch on and a channel named.
     */
    public static boolean isReportEnabled(boolean reportSwitch, String channel) {
        return reportSwitch && !TextUtils.isEmpty(channel);
    }

    /**
     * Report gate for a user session: events are sent only for a signed-in session.
     */
    public static boolean isMainProcess(String token, String userId) {
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId);
    }

    /**
     * Tells whether this is the app's main process (key null) or the sub-process named
     * package:key. The name comes from the cache, from Application.getProcessName on API 28 and
     * later, or from matching this pid among ActivityManager's running processes. Any name that
     * does not start with the package name, including unknown, returns true, so only a process
     * positively identified as another process of this app is rejected.
     */
    public static boolean isMainProcess(Context context, String key) {
        String currentProcessName = null;
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
                currentProcessName = processName;
            } else {
                int pid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager == null) {
                    // unknown is not stored in processName, so the next call tries the lookup
                    // again.
                    currentProcessName = "unknown";
                } else {
                    List<ActivityManager.RunningAppProcessInfo> appProcs = activityManager.getRunningAppProcesses();
                    if (appProcs == null || appProcs.isEmpty()) {
                        // An empty or null process list falls back to the package name, which is
                        // also left uncached.
                        currentProcessName = context.getPackageName();
                    } else {
                        currentProcessName = "unknown";
                        for (ActivityManager.RunningAppProcessInfo procInfo : appProcs) {
                            if (procInfo.pid == pid) {
                                processName = procInfo.processName;
                                currentProcessName = processName;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            currentProcessName = processName;
        }

        String packageName = context.getPackageName();
        // Example with package com.app: the process com.app:push gives false for key null and true
        // for key push, while the process com.app gives true only for key null.
        if (!TextUtils.isEmpty(currentProcessName) && currentProcessName.startsWith(packageName)) {
            if (null == key) {
                return packageName.equals(currentProcessName);
            }

            return packageName.concat(":").concat(key).equals(currentProcessName);
        } else {
            return true;
        }
    }

    /**
     * Reads the flag key_event_happened_ followed by the event name, false when it was never set;
     * event install reads key_event_happened_install.
     */
    public static boolean hasEventHappened(String event) {
        if (prefs == null) {
            prefs = AnalyticsReporter.instance.context
                    .getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean("key_event_happened_" + event, false);
    }

    /**
     * Chooses a vendor-specific adapter from Build.BRAND, compared without case and including some
     * non-Latin brand spellings; several brands share one adapter. The last case tests
     * Build.MANUFACTURER instead, and only after no brand matched. An empty brand or an unlisted
     * vendor returns null, so callers must handle null.
     */
    public static RomAdapter getRomAdapter() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return null;
        }
        if (brand.equalsIgnoreCase("huawei")
                || brand.equalsIgnoreCase("honor")
                || brand.equalsIgnoreCase("华为")) {
            return new HuaweiAdapter();
        } else if (brand.equalsIgnoreCase("xiaomi")
                || brand.equalsIgnoreCase("redmi")
                || brand.equalsIgnoreCase("meitu")
                || brand.equalsIgnoreCase("小米")) {
            return new XiaomiAdapter();
        } else if (brand.equalsIgnoreCase("vivo")) {
            return new VivoAdapter();
        } else if (brand.equalsIgnoreCase("oppo")
                || brand.equalsIgnoreCase("oneplus")) {
            return new OppoAdapter();
        } else if (brand.equalsIgnoreCase("lenovo")
                || brand.equalsIgnoreCase("zuk")) {
            return new LenovoAdapter();
        } else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG")) {
            return new SamsungAdapter();
        }
        return null;
    }

    /**
     * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException,
     * and otherwise delegates to the Kotlin platform implementation.
     */
    public static final void addSuppressedIfDistinct(Throwable throwable, Throwable exception) {
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    /**
     * Calls Throwable.addSuppressed by reflection, so it still runs where the method is absent.
     * Any failure is dropped silently, including the self-suppression error that invoke wraps in
     * InvocationTargetException.
     */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(throwable, exception);
        } catch (Exception ignore) {
        }
    }

    /**
     * Always returns a new mutable list: an empty ArrayList for no arguments, otherwise one built
     * by arrayListOf from the elements.
     */
    public static final <T> ArrayList<T> toArrayList(T... elements) {
        return elements.length == 0 ? new ArrayList<>() : CollectionsKt.arrayListOf(elements);
    }

    /**
     * Reads the whole stream in 4096-character chunks until read returns -1, decoding with the
     * platform default charset, which is UTF-8 on Android. The reader is not closed here, so the
     * caller keeps ownership of the stream.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        StringWriter stringWriter = new StringWriter();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        char[] buffer = new char[4 * 1024];

        for (int len = inputStreamReader.read(buffer); -1 != len; len = inputStreamReader.read(buffer)) {
            stringWriter.write(buffer, 0, len);
        }
        return stringWriter.toString();
    }

    /**
     * Accepts radices 2 through 36, the range Character.digit supports, and returns the value
     * unchanged. For example 16 passes, while 1 or 37 throws IllegalArgumentException whose
     * message ends with the range 2..36.
     */
    public static final int checkRadix(int radix) {
        IntProgression range = new IntRange(2, 36);
        if (!(2 <= radix && radix <= range.getLast())) {
            throw new IllegalArgumentException(TripleConcatenator.concatWithInt("radix ", radix, " was not in valid range ").append(new IntRange(2, 36)).toString());
        }

        return radix;
    }

    /**
     * Wraps the throwable as a Kotlin Result failure value, which throwOnFailure below rethrows.
     */
    public static final Object createFailure(Throwable th) {
        return new Result.Failure(th);
    }

    /**
     * Returns null when nothing is stored under key_init_config, when the stored text is empty, or
     * when it is malformed JSON; the parse error is only printed.
     */
    public static AppConfig2 readInitConfig() {
        if (prefs == null) {
            prefs = AnalyticsReporter.instance.context
                    .getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        String ret = prefs.getString("key_init_config", null);
        if (TextUtils.isEmpty(ret)) {
            return null;
        }
        AppConfig2 config = null;
        try {
            config = AppConfig2.fromJson(new JSONObject(ret));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return config;
    }

    /**
     * Identical chars match at once. With ignoreCase it compares the upper-case forms and then the
     * lower case of those, which also catches letters whose upper cases differ but whose lower
     * cases match.
     */
    public static final boolean equalsChar(char receiver, char c, boolean ignoreCase) {
        if (receiver == c) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upperCase = Character.toUpperCase(receiver);
            char upperCase2 = Character.toUpperCase(c);
            return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
        }
    }

    /**
     * An empty list gives -1.
     */
    public static final <T> int lastIndexOfList(List<? extends T> list) {
        return list.size() - 1;
    }

    /**
     * A plain continuation gets a new CancellableContinuationImpl in mode 1. A
     * DispatchedContinuation first offers a reusable instance, used only when resetStateReusable
     * succeeds; otherwise a new one is built in mode 2.
     */
    public static final <T> CancellableContinuationImpl<T> intercepted(Continuation<? super T> continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        CancellableContinuationImpl reusable = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        if (reusable != null) {
            if (!reusable.resetStateReusable()) {
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new CancellableContinuationImpl<>(continuation, 2);
    }

    /**
     * True only when the permission is granted to this app; denied returns false.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts both Java whitespace and Unicode space characters, so the no-break space U+00A0,
     * which isWhitespace excludes, is treated as whitespace too.
     */
    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Returns an immutable one-element list; add or set on it throws
     * UnsupportedOperationException.
     */
    public static final <T> List<T> listOfSingle(T t) {
        List<T> singletonList = Collections.singletonList(t);
        return singletonList;
    }

    /**
     * Empty input yields the shared EmptyList singleton instead of a new list; otherwise the array
     * is wrapped by asList.
     */
    public static final <T> List<T> listOfVarargs(T... elements) {
        List<T> listOf = elements.length > 0 ? ArraysKt.asList(elements) : (List<T>) EmptyList.INSTANCE;
        return listOf;
    }

    public static final <T> List<T> mutableListOfVarargs(T... elements) {
        return elements.length == 0 ? new ArrayList<>() : CollectionsKt.mutableListOf(elements);
    }

    /**
     * Draws a uniform int from the inclusive range. Random.nextInt(from, until) excludes its upper
     * bound, so last+1 is used unless last is Integer.MAX_VALUE, where that would overflow. In
     * that case the range is shifted down by one and the result shifted back up: 5..MAX_VALUE
     * draws from 4 until MAX_VALUE and then adds 1. A range covering every int uses plain
     * nextInt().
     */
    public static final int nextRandomInt(Random random, IntRange range) {
        if (range.isEmpty()) {
            StringBuilder sb = new StringBuilder("Cannot get random in empty range: ");
            sb.append(range);
            throw new IllegalArgumentException(sb.toString());
        } else if (range.getLast() < Integer.MAX_VALUE) {
            return random.nextInt(range.getFirst(), range.getLast() + 1);
        } else {
            return range.getFirst() > Integer.MIN_VALUE ? random.nextInt(range.getFirst() - 1, range.getLast()) + 1 : random.nextInt();
        }
    }

    /**
     * Empty lists become the shared EmptyList and one-element lists an immutable singleton; larger
     * lists are returned as the same object.
     */
    public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        switch (list.size()) {
            case 0:
                return (List<T>) EmptyList.INSTANCE;
            case 1:
                return listOfSingle(list.get(0));
            default:
                return (List<T>) list;
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Rethrows the stored exception when result is a Result.Failure and does nothing for any other
     * value; sneakyThrow lets checked exceptions through.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as-is whatever its type. The
        // declared RuntimeException return never happens; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
