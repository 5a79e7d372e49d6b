/*
 * Maps the five-digit status codes of the recognition service to description strings. Constants
 * are grouped by prefix: 101xx for authentication, 102xx for starting a session, and 103xx for
 * recognition. The companion's getMsg returns only the description text, never the constant, and
 * uses fixed messages for null or unmatched codes.
 */
package com.youdao.ydasr.asrengine.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public enum NeteaseResultCode {
    SUCCESS("10000", "成功"),
    IDENTITY_MISSING("10101", "缺少认证参数"),
    IDENTITY_CHECK_FAILED("10102", "缺少认证参数"),
    OVER_MAX_CONNECT_LIMIT("10103", "超过连接授权的连接数"),
    NO_AUTHENTICATION("10104", "未认证"),

    APPLY_SESSION_FAILED_INTERNAL_ERROR("10201", "识别进程启动失败"),
    APPLY_SESSION_FAILED_OVERLOAD("10202", "服务端过载"),
    APPLY_SESSION_FAILED_UUID_CONFLICT("10203", "Session id 冲突"),

    RECOGNITION_TIMEOUT("10301", "超时"),
    RECOGNITION_SESSION_CLOSED("10302", "识别进程已停止"),
    /**
     * This constant shares the code "10302" with the one above it, so a lookup by code reaches
     * only the earlier one.
     */
    RECOGNITION_FAILED("10302", "服务端错误");

    public final String code;
    public final String des;

    NeteaseResultCode(String code, String des) {
        this.code = code;
        this.des = des;
    }

    public final String getCode() {
        return code;
    }

    public final String getDes() {
        return des;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the description of the first constant, in declaration order, whose code equals
         * the argument. Null gives a fixed "code missing" message, and any code that is not listed
         * gives a fixed "unknown" message.
         */
        public final String getMsg(String code) {
            if (code == null) {
                return "错误码缺失";
            }
            String msg = "未知错误";
            try {
                for (NeteaseResultCode resultCode : values()) {
                    if (Intrinsics.areEqual(resultCode.code, code)) {
                        return resultCode.des;
                    }
                }
                // Reached only when nothing matched. The catch swallows it, so msg is returned.
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            } catch (Exception ignored) {
            }
            return msg;
        }
    }
}
