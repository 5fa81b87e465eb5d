/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 does not fit the 2.x woven
 * code): only the members this app's woven code calls. Boxes arguments for a join point and unboxes
 * results; a null result (a cut that did not run the method) unboxes to the type's default.
 */
package com.flyjingfish.android_aop_annotation;

public final class Conversions {
    private Conversions() {
    }

    public static Object intObject(int value) {
        return value;
    }

    public static Object longObject(long value) {
        return value;
    }

    public static Object booleanObject(boolean value) {
        return value;
    }

    public static int intValue(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    public static long longValue(Object value) {
        return value == null ? 0L : ((Number) value).longValue();
    }

    public static float floatValue(Object value) {
        return value == null ? 0f : ((Number) value).floatValue();
    }

    public static boolean booleanValue(Object value) {
        return value != null && (Boolean) value;
    }

    public static String stringValue(Object value) {
        return (String) value;
    }
}
