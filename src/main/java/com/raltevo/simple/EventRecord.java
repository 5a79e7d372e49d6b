/*
 * Holds one recorded event: report id, data type, data position, tag, priority, a timestamp and a
 * typed value. A record comes from either of two constructors. One reads a Bundle, where the value
 * arrives as a string plus a numeric type code and is parsed back into a matching Java object. The
 * other takes caller values and stamps the current time shifted into the zone held by
 * TimeZoneConfig. Only sequence and priority can change after construction. toString gives a
 * compact bracketed form, and buildPackageJson is a standalone helper that packs three strings
 * into JSON text.
 */
package com.raltevo.simple;

import android.os.Bundle;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord {
    public final Date timestamp;
    /**
     * Both constructors start this at 0, so any ordering number has to be assigned after
     * construction.
     */
    public int sequence;
    public final int reportId;
    public final int dataType;
    public final int dataPosition;
    public final String tag;
    public final String eventName;
    public int priority;
    /**
     * Holds a Byte, Short, Integer, Long, Float, Double, BigInteger, BigDecimal, JSONObject,
     * byte[], String or null, depending on which constructor and which type code produced it.
     */
    public final Object value;

    public EventRecord(Bundle bundle) {
        // Missing keys read as 0 for ints and null for strings, so a missing "t" gives a Date at
        // the epoch.
        this.reportId = bundle.getInt("rp");
        this.dataType = bundle.getInt("dt");
        this.dataPosition = bundle.getInt("dp");
        this.tag = bundle.getString("tag");
        this.eventName = bundle.getString("ev");
        this.priority = bundle.getInt("p");
        this.timestamp = new Date(bundle.getLong("t"));
        String string = bundle.getString("ov");
        int type = bundle.getInt("ot");
        // Starting from the raw string lets type 8 keep the value as a String, which is null if
        // "ov" is absent.
        Object obj = string;
        // the stored value type decides how the string is parsed back
        switch (type) {
            case 0:
                // A malformed or absent string in cases 0 to 7 throws out of the constructor; only
                // the JSON case catches its failure, and it stores null.
                obj = Byte.parseByte(string);
                break;
            case 1:
                obj = Short.parseShort(string);
                break;
            case 2:
                obj = Integer.parseInt(string);
                break;
            case 3:
                obj = Long.parseLong(string);
                break;
            case 4:
                obj = Float.parseFloat(string);
                break;
            case 5:
                obj = Double.parseDouble(string);
                break;
            case 6:
                obj = new BigInteger(string);
                break;
            case 7:
                obj = new BigDecimal(string);
                break;
            case 8:
                break;
            case 9:
                try {
                    obj = new JSONObject(string);
                    break;
                } catch (JSONException e) {
                    boolean urlReady = NetUtils.urlReady;
                    obj = null;
                    break;
                }
            case 10:
                // Encodes with the platform default charset.
                obj = string.getBytes();
                break;
            // Unknown type codes store null rather than failing.
            default:
                obj = null;
                break;
        }
        this.value = obj;
        this.sequence = 0;
    }

    public EventRecord(int reportId, int dataType, int dataPosition, String tag, int priority, Object value, String label) {
        this.reportId = reportId;
        this.dataType = dataType;
        this.dataPosition = dataPosition;
        this.tag = tag;
        this.priority = priority;
        this.value = value;
        this.eventName = null;
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();
        int offset = timeZone.getOffset(calendar.getTimeInMillis());
        TimeZone targetTimeZone = TimeZoneConfig.timeZone;
        // shift the local time into the configured time zone
        calendar.add(14, targetTimeZone.getOffset(calendar.getTimeInMillis()) - offset);
        this.timestamp = calendar.getTime();
        this.sequence = 0;
    }

    /**
     * Builds JSON with the keys pkg, ver and key. A JSONException is swallowed, so the text may
     * hold fewer keys, and a null argument leaves its key out.
     */
    public static String buildPackageJson(String pkg, String version, String key) {
        JSONObject json = new JSONObject();
        try {
            json.put("pkg", pkg);
            json.put("ver", version);
            json.put("key", key);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(this.reportId);
        sb.append(":");
        sb.append(this.dataType);
        sb.append(":");
        sb.append(this.dataPosition);
        sb.append(":");
        sb.append(this.tag);
        sb.append(":");
        sb.append(this.timestamp);
        sb.append(":");
        sb.append(this.eventName);
        sb.append(":");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }
}
