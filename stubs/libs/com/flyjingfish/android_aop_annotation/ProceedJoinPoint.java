/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 does not fit the 2.x woven
 * code): only the members this app's cuts call. proceed() runs the next cut on the method, or the
 * method body itself when no cut is left.
 */
package com.flyjingfish.android_aop_annotation;

public final class ProceedJoinPoint {
    interface Next {
        Object run() throws Throwable;
    }

    private final Class<?> targetClass;
    private final Object target;
    private final Next next;

    ProceedJoinPoint(Class<?> targetClass, Object target, Next next) {
        this.targetClass = targetClass;
        this.target = target;
        this.next = next;
    }

    public Object proceed() throws Throwable {
        return next.run();
    }

    /** The object whose method is called; null for a static method. */
    public Object getTarget() {
        return target;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}
