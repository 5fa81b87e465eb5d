// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.utility;

import java.util.Date;

/** Converts chart values (numbers and dates) to doubles and dates. */
public final class ComparableUtil {
    private ComparableUtil() {
    }

    public static double toDouble(Comparable value) {
        if (value == null) return Double.NaN;
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Date) return ((Date) value).getTime();
        return Double.parseDouble(value.toString());
    }

    public static Date toDate(Comparable value) {
        if (value instanceof Date) return (Date) value;
        if (value instanceof Number) return new Date(((Number) value).longValue());
        return new Date((long) toDouble(value));
    }
}
