/*
 * Holds a string value with an integer code and an expiry timestamp in epoch milliseconds.
 */
package com.raltevo.simple;

public class ValueData {
    public String value = null;
    public int code = 0;
    /**value过期时间*/
    public long expiredAt = 0;

    public ValueData(String value,int code) {
        this.value = value;
        this.code = code;
        // 86,400,000 ms is 24 hours, so each value expires one day after it is constructed.
        expiredAt = System.currentTimeMillis() + 86400000L;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredAt +
                '}';
    }
}
