/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 declares invoke without
 * "throws Throwable", which this app's Java cuts need): only what this app calls.
 * A cut runs around a method that carries its annotation; joinPoint.proceed() runs the method.
 */
package com.flyjingfish.android_aop_annotation.base;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;

import java.lang.annotation.Annotation;

public interface BasePointCut<T extends Annotation> {
    Object invoke(ProceedJoinPoint joinPoint, T anno) throws Throwable;
}
