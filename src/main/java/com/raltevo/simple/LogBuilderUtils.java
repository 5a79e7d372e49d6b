package com.raltevo.simple;

/**
 * Utility class for common StringBuilder append patterns with logging
 */
public final class LogBuilderUtils {

    /**
     * Appends two strings to the StringBuilder and logs the result
     */
    public static void appendAndLog(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        Logger2.d(sb.toString());
    }
    
    
}
