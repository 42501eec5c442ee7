/*
 * Null-tolerant string checks in which null and the empty string both count as empty.
 */
package com.valnetec.common;

public class StringUtils {
    public static boolean isEmpty(String value) {
        // A string of spaces has a length above 0, so it is not empty.
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * def when value is empty.
     */
    public static String valueOf(String value, String def) {
        return isEmpty(value) ? def : value;
    }
}
